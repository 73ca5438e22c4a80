package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalvotra.miaodai.app.activity.ValidationActivity_;
import com.jalvotra.miaodai.app.service.DownloadPicService;
import com.jalvotra.miaodai.app.service.UploadPicService;
import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.PhotoInfoManager;

/** Loan material photos: the grid for an aid/type, take, upload in the background, download again. */
@RunWith(RobolectricTestRunner.class)
public class ValidationPhotoJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        String upload = server.baseUrl() + "/kuaidai/api/photo/upload?aid=7&type=3";
        // The page allows two photos, has a photo tab and a web tab with a relative URL, and
        // carries the take parameter with the upload URL encoded so its own aid and type stay
        // inside it.
        String page = "{\"pageTitle\":\"ID card\",\"desc\":\"Front side\",\"photoContent\":\"<p>guide</p>\",\"limit\":2,"
                + "\"tabs\":[{\"type\":\"1\",\"title\":\"Photos\"},{\"type\":\"2\",\"title\":\"Data\",\"url\":\"/kuaidai/data\"}],"
                + "\"takeParameter\":\"lanrovan://takephoto?token=t1&size=200&uploadUrl=" + URLEncoder.encode(upload, "UTF-8") + "\"}";
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/kuaidai/admin/validation?type=3").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(page.getBytes("UTF-8"));
        }
        // The screen is opened only after the server holds this page.
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void photoIsTakenUploadedAndDownloadedAgain() throws Exception {
        ActivityController<ValidationActivity_> controller = open();
        ValidationActivity_ activity = controller.get();
        GridView grid = (GridView) activity.findViewById(R.id.validation_gridview);
        // With no photos yet the grid holds only the add cell.
        assertEquals(1, grid.getAdapter().getCount());

        takePhoto(activity, grid);

        // Upload in the background service: both rows get the server's token.
        Robolectric.buildService(UploadPicService.class, nextService(UploadPicService.class)).create().startCommand(0, 1);
        // The upload is done once there is a single row for false, marked SUCCESSS.
        waitFor(() -> photos(false).size() == 1 && photos(false).get(0).getStatus() == PhotoState.SUCCESSS);
        String token = photos(false).get(0).getToken();
        assertNotNull(token);
        // The row for true carries the same token as the row for false.
        assertEquals(token, photos(true).get(0).getToken());
        // The first screen is closed before the local rows are removed and the screen is opened
        // again.
        controller.pause().stop().destroy();

        // The local copy is gone: opening the screen again downloads the photo by its token.
        PhotoInfoManager.getInstance().deleteByTypeAndAid("3", "7");
        open();
        // Opening without local rows starts the download service, which restores the photo under
        // the same token.
        Robolectric.buildService(DownloadPicService.class, nextService(DownloadPicService.class)).create().startCommand(0, 1);
        waitFor(() -> photos(true).size() == 1);
        assertEquals(token, photos(false).get(0).getToken());
        // The file of the restored row exists on disk again.
        assertTrue(new File(photos(true).get(0).getPath()).isFile());
    }

    @Test
    public void downloadOfANamedPhotoGoneFromTheServerFailsAndStops() throws Exception {
        // a page of named photos: its download asks the server for each photo's slot first
        StandIn.post(server, "/kuaidai/admin/validation?type=3", "{\"pageTitle\":\"ID card\",\"limit\":2,\"photoNames\":[\"正面\",\"反面\"],"
                + "\"tabs\":[{\"type\":\"1\",\"title\":\"Photos\"}],\"takeParameter\":\"lanrovan://takephoto?token=t1&size=200&uploadUrl="
                + URLEncoder.encode(server.baseUrl() + "/kuaidai/api/photo/upload?aid=7&type=3", "UTF-8") + "\"}");
        ValidationActivity_ activity = open().get();
        takePhoto(activity, (GridView) activity.findViewById(R.id.validation_gridview));
        Robolectric.buildService(UploadPicService.class, nextService(UploadPicService.class)).create().startCommand(0, 1);
        waitFor(() -> photos(false).size() == 1 && photos(false).get(0).getToken() != null);
        String token = photos(false).get(0).getToken();

        // Opening the screen again without the local copy lists the photo, which is then deleted elsewhere.
        PhotoInfoManager.getInstance().deleteByTypeAndAid("3", "7");
        open();
        Intent download = nextService(DownloadPicService.class);
        // The photo is cancelled on the server after the download was requested but before the
        // service runs, so the slot lookup finds nothing.
        StandIn.post(server, "/kuaidai/api/photo/cancel", "token=" + token);
        DownloadPicService service = Robolectric.buildService(DownloadPicService.class, download).create().startCommand(0, 1).get();
        // The failure ends with the service stopping itself.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // the failure closes the screen's loading dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletedPhotoIsCancelledAndRemoved() throws Exception {
        ValidationActivity_ activity = open().get();
        GridView grid = (GridView) activity.findViewById(R.id.validation_gridview);
        takePhoto(activity, grid);
        Robolectric.buildService(UploadPicService.class, nextService(UploadPicService.class)).create().startCommand(0, 1);
        waitFor(() -> photos(false).size() == 1 && photos(false).get(0).getToken() != null);
        String path = photos(false).get(0).getPath();

        // The close button on the photo's cell deletes it; the removal finishes off the main
        // thread, hence the wait.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_close_pic).performClick();
        waitFor(() -> photos(false).isEmpty() && photos(true).isEmpty());
        // The file on disk is deleted too, and the grid is back to just the add cell.
        assertFalse(new File(path).exists());
        assertEquals(1, grid.getAdapter().getCount());
    }

    /**
     * Native graphics decode the JPEG for real, so the cell's bitmap keeps the 40-pixel width it
     * was written with.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takenPhotoIsDrawnInItsCellUnderNativeGraphics() throws Exception {
        ValidationActivity_ activity = open().get();
        GridView grid = (GridView) activity.findViewById(R.id.validation_gridview);
        takePhoto(activity, grid);
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_pic_shower);
        assertEquals(40, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void webTabShowsTheTabsPage() throws Exception {
        StandIn.mobileNetwork();
        ValidationActivity_ activity = open().get();
        activity.findViewById(R.id.validation_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) activity.findViewById(R.id.base_web_webview);
        assertTrue(web.isShown());
        // The tab's relative URL is joined to the server's base URL.
        assertEquals(server.baseUrl() + "/kuaidai/data", shadowOf(web).getLastLoadedUrl());
    }

    private static void takePhoto(ValidationActivity_ activity, GridView grid) throws Exception {
        // Take: the add cell opens the camera, which writes the photo into the file it was given (no media
        // scan of the file address here: there is no media provider).
        activity.getApplicationInfo().targetSdkVersion = 30;
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_add_photo).performClick();
        // The camera is started for a result, so its intent is taken from the for-result queue.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(output.getPath()))) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with an empty Intent rather than null.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /** The next start of the given service (other services started meanwhile are passed over). */
    private static Intent nextService(Class<?> service) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains recorded service starts until one of the wanted class appears; starts of
            // other services are consumed and lost to later calls. The one-element array lets the
            // lambda keep the match between rounds.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(service.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private ActivityController<ValidationActivity_> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValidationActivity_.class)
                .putExtra("aid", "7").putExtra("type", "3");
        ActivityController<ValidationActivity_> controller = Robolectric.buildActivity(ValidationActivity_.class, intent).setup();
        // The page comes from the server, so the grid and its adapter are polled for instead of
        // read right after setup.
        waitFor(() -> controller.get().findViewById(R.id.validation_gridview) != null
                && ((GridView) controller.get().findViewById(R.id.validation_gridview)).getAdapter() != null);
        return controller;
    }

    private static List<DBeanPhotoInfo> photos(boolean thumbnails) {
        // Type comes before aid, in the same order as deleteByTypeAndAid; the flag picks which of
        // the two row sets is returned.
        return PhotoInfoManager.getInstance().findPhotos("3", "7", thumbnails);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Same polling as StandIn.waitFor: up to 200 rounds of 25 ms, idling the main looper after
        // each sleep.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
