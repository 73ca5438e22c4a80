/*
 * Starts a fresh StandInServer before each test and stops it after, then drives it over real HTTP
 * through call(), checking status codes and bodies. The tests cover a photo's upload, listing,
 * full and ranged download, info and cancel; offering an app version only when it is newer than
 * the caller's; and binding an email, which needs a kdtoken cookie and a well-formed address that
 * no other user holds.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the stand-in for the app's own API. */
public class AppRoutesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps uploads, published versions and bound emails from one test
        // out of the next; the upload test's expected token p1 relies on it.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the status code, a space and the body, e.g. "206 BYTES"; headers come as name/value
     * pairs, so their count must be even.
     */
    private String call(String path, String body, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            // Writing a body turns HttpURLConnection's default GET into a POST, so every call with
            // a body is a POST.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // ISO-8859-1 maps each char to one byte and back, so bodies round-trip unchanged
                // as long as no char is above 255.
                out.write(body.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // From status 400 up the body is on the error stream, and getInputStream would throw
        // instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(data);
        }
        return c.getResponseCode() + " " + data.toString("ISO-8859-1");
    }

    @Test
    public void photoUploadedIsListedDownloadedInRangesAndCancelled() throws Exception {
        // Two parts split by boundary b: a form field named token, then the file a.jpg whose
        // content is PHOTO-BYTES.
        String multipart = "--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\nx\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\n\r\nPHOTO-BYTES\r\n--b--\r\n";
        String up = call("/kuaidai/api/photo/upload?aid=7&type=3", multipart, "Content-Type", "multipart/form-data; boundary=b");
        assertTrue(up, up.contains("\"token\":\"p1\""));
        assertTrue(call("/kuaidai/api/photo/tokens?aid=7&type=3", null).contains("[\"p1\"]"));
        // Tokens are listed per aid and type: type 4 of the same aid has none.
        assertTrue(call("/kuaidai/api/photo/tokens?aid=7&type=4", null).contains("[]"));
        assertEquals("200 PHOTO-BYTES", call("/kuaidai/api/photo/download?token=p1", null));
        // bytes=6- skips the six bytes "PHOTO-" and asks for the rest, so the answer is 206 with
        // BYTES.
        assertEquals("206 BYTES", call("/kuaidai/api/photo/download?token=p1", null, "Range", "bytes=6-"));
        assertTrue(call("/kuaidai/api/photo/info?token=p1", null).contains("\"order\":0"));
        // Cancel works once per token: status 1 the first time, 0 the next.
        assertTrue(call("/kuaidai/api/photo/cancel", "token=p1", "Content-Type", "application/x-www-form-urlencoded").contains("\"status\":1"));
        assertTrue(call("/kuaidai/api/photo/cancel", "token=p1", "Content-Type", "application/x-www-form-urlencoded").contains("\"status\":0"));
    }

    @Test
    public void onlyNewerVersionIsOffered() throws Exception {
        call("/kuaidai/admin/publish?version=1.10.0", "APK");
        // Versions compare by number, not as text: 1.10.0 is offered over 1.9.9 although "1.10.0"
        // sorts before "1.9.9" as a string, and an equal 1.10.0 or a higher 2.0 both get status 0.
        assertTrue(call("/kuaidai/api/version/check?version=1.9.9", null).contains("\"versionNumber\":\"1.10.0\""));
        assertTrue(call("/kuaidai/api/version/check?version=1.10.0", null).contains("\"status\":0"));
        assertTrue(call("/kuaidai/api/version/check?version=2.0", null).contains("\"status\":0"));
    }

    @Test
    public void bindEmailNeedsLoginAndAValidFreeAddress() throws Exception {
        String form = "application/x-www-form-urlencoded";
        // Without a kdtoken cookie the answer is -1; with one, an address lacking @ gives 0; %40
        // is the form-encoded @.
        assertTrue(call("/kuaidai/api/user/bindEmail", "email=a%40b.cn", "Content-Type", form).contains("\"status\":-1"));
        assertTrue(call("/kuaidai/api/user/bindEmail", "email=ab.cn", "Content-Type", form, "Cookie", "kdtoken=u1").contains("\"status\":0"));
        assertTrue(call("/kuaidai/api/user/bindEmail", "email=a%40b.cn", "Content-Type", form, "Cookie", "kdtoken=u1").contains("\"email\":\"a@b.cn\""));
        // u2 asking for the address u1 already holds gets status 0.
        assertTrue(call("/kuaidai/api/user/bindEmail", "email=a%40b.cn", "Content-Type", form, "Cookie", "kdtoken=u2").contains("\"status\":0"));
    }
}
