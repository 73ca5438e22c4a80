package com.lanrovan.lib.volleytools;

import static com.lanrovan.idl.RpcJobTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.lanrovan.lib.extension.remote.protocol.msgpack.RemoteClient;
import com.lanrovan.lib.extension.remote.protocol.msgpack.ResultHelper;
import com.lanrovan.lib.volleytools.builder.MultiPartRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.annotation.Message;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.FileDownloadCallback;
import unnamed.Observable;
import unnamed.ResponseStatus2;
import unnamed.Subscriber;

/** The Volley layer: a msgpack POST with its status, a multipart upload and a resumed download. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    @Message
    public static class SumResult {
        public ResponseStatus2 status;
        public long sum;
    }

    static class SumClient extends RemoteClient {
        Observable<SumResult> sum(String url, int[] numbers) {
            return sealMsgPackRx(numbers, url, SumResult.class);
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void msgpackPostGivesTypedResultOrStatusError() {
        // Sums, status messages and transport errors all land in this one list, so the final
        // comparison checks both order and kind.
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        Subscriber<SumResult> filter = new Subscriber<SumResult>() {
            @Override
            public void onNext(SumResult value) {
                // filterUnSucceed passes the reply on through onNext or turns it into onError
                // carrying the status message; here those become the sum or the error text.
                ResultHelper.filterUnSucceed(value.status, value).subscribe(new Subscriber<SumResult>() {
                    public void onNext(SumResult ok) {
                        seen.add(ok.sum);
                    }

                    public void onError(Throwable error) {
                        seen.add(error.getMessage());
                    }

                    public void onCompleted() {
                    }
                });
            }

            public void onError(Throwable error) {
                // A transport or decoding failure is added as the Throwable itself, which cannot
                // match the expected list.
                seen.add(error);
            }

            public void onCompleted() {
            }
        };
        new SumClient().sum(server.baseUrl() + "/infra/msgpack/sum", new int[] {2, 40, 5_000_000}).subscribe(filter);
        // Waiting after each call keeps the two answers in call order.
        waitFor(() -> seen.size() == 1);
        new SumClient().sum(server.baseUrl() + "/infra/msgpack/sum", new int[0]).subscribe(filter);
        waitFor(() -> seen.size() == 2);
        // 2 + 40 + 5,000,000 = 5,000,042, returned as a long; the empty array gets a failed status
        // whose message is "nothing to add".
        assertEquals(Arrays.asList(5_000_042L, "nothing to add"), seen);
    }

    @Test
    public void maintenanceAnswerShowsItsNotice() {
        // A 503 with X-Maintenance: 1 is mapped to an error whose message is the response body
        // itself.
        ServerError maintenance = new ServerError(new NetworkResponse(503, "back at 6".getBytes(),
                Collections.singletonMap("X-Maintenance", "1"), false));
        assertEquals("back at 6", ResultHelper.mapFriendlyError(maintenance).getMessage());
        // Without that header, the same status falls back to the app's generic server-error text.
        ServerError plain = new ServerError(new NetworkResponse(503, "x".getBytes(), Collections.emptyMap(), false));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.jalvotra.miaodai.R.string.server_error_response),
                ResultHelper.mapFriendlyError(plain).getMessage());
    }

    @Test
    public void uploadReportsProgressAndDownloadResumes() throws Exception {
        byte[] data = new byte[200_000];
        // Seed 7 gives the same 200,000 bytes on every run.
        new Random(7).nextBytes(data);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.bin");
        Files.write(source.toPath(), data);
        List<long[]> progress = Collections.synchronizedList(new ArrayList<>());
        String[] answer = new String[1];
        Request<String> upload = new MultiPartRequestBuilder<String>()
                .setMethod(Request.Method.POST)
                .setUrl(server.baseUrl() + "/infra/upload")
                .addPart("token", "t1")
                .addPart("file", source, "up.bin", "application/octet-stream")
                .setParser(response -> Response.success(new String(response.data), null))
                .setResponseListener(body -> answer[0] = body)
                .setProgressListener((request, done, total) -> progress.add(new long[] {done, total}))
                .build();
        VolleyTools.getHeavyTrafficQueue().add(upload);
        waitFor(() -> answer[0] != null);
        // The lowercase MD5 hex, padded to 32 digits, is matched against the server's answer,
        // which echoes the received file's digest and the token field.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        assertTrue(answer[0], answer[0].contains(md5) && answer[0].contains("\"token\":\"t1\""));
        // The first report is partial and the last has done equal to total. That total exceeds the
        // file's 200,000 bytes because it counts the whole multipart body, including part headers
        // and the token part.
        assertTrue(progress.get(0)[0] < progress.get(0)[1]);
        long[] last = progress.get(progress.size() - 1);
        assertEquals(last[1], last[0]);
        assertTrue(last[1] > data.length);

        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down.bin");
        // Pre-fills the target with the first 50,000 bytes, so the download has a prefix to
        // continue from.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(data, 0, 50_000);
        }
        List<long[]> downloaded = Collections.synchronizedList(new ArrayList<>());
        boolean[] done = new boolean[2];
        AppContext.getRemoteClient().downloadFile(server.baseUrl() + "/infra/files/up.bin", new FileDownloadCallback(target) {
            @Override
            public void onProgress(Request request, long transferred, long total) {
                downloaded.add(new long[] {transferred, total});
            }

            @Override
            public void onComplete(boolean success, boolean ok, String errorMessage, File file) {
                done[1] = ok;
                // ok is stored before the done flag, so waitFor cannot see completion while the
                // result is still unset.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertTrue(done[1]);
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // The first report is already past the 50,000 bytes on disk and its total is the full
        // 200,000, so progress counts from the existing prefix.
        assertTrue(downloaded.get(0)[0] > 50_000);
        assertEquals(data.length, downloaded.get(0)[1]);
    }
}
