/*
 * Collects text fields and files in insertion order. toEntity then writes them all into one
 * in-memory multipart/form-data body: every field part first, then every file part, then the
 * closing boundary.
 */
package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Form fields and files of a POST; with a file it goes as multipart/form-data.
 */
public class RequestParams {

    /**
     * LinkedHashMap keeps the order of first insertion. Putting a key again replaces its value but
     * keeps its place.
     */
    private final Map<String, String> fields = new LinkedHashMap<String, String>();
    /**
     * Each value is {File, content type}. toEntity reads index 0 as the file and index 1 as the
     * part's Content-Type.
     */
    private final Map<String, Object[]> files = new LinkedHashMap<String, Object[]>();

    public void put(String key, String value) {
        // A null key or value is dropped silently.
        if (key != null && value != null) {
            fields.put(key, value);
        }
    }

    public void put(String key, File file, String contentType) throws FileNotFoundException {
        // Fails at put time on a missing file. A null file gives the message "null".
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, new Object[] {file, contentType});
    }

    HttpEntity toEntity() throws IOException {
        // A fresh random boundary is made on each call, so two calls on the same params give
        // different bodies.
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            // For field "a" = "1" this writes --boundary, then Content-Disposition: form-data;
            // name="a", a blank line and then 1, with each line ending in CRLF.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n"
                    + f.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, Object[]> f : files.entrySet()) {
            File file = (File) f.getValue()[0];
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: " + f.getValue()[1] + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            // The whole file is read into memory. An IOException here aborts building the entity.
            out.write(Files.readAllBytes(file.toPath()));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new ByteArrayEntity(out.toByteArray(), ContentType.create("multipart/form-data", new BasicNameValuePair("boundary", boundary)));
    }
}
