/*
 * Builds a multipart/form-data HTTP body from text, file and stream parts, kept in order and
 * turned into bytes only when written. Each part stores its encoded head plus exactly one body
 * source. writeTo emits head, body and CRLF for each part, then the closing boundary.
 * getContentLength adds up the same pieces, so the two must stay in step. Stream parts are read
 * and closed by the first write.
 */
package com.lanrovan.lib.volleytools.toolbox;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A multipart/form-data body of text and file parts, written part by part.
 */
public class SimpleMultipartEntity implements HttpEntity {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String CRLF = "\r\n";
    private static final String DEFAULT_TYPE = "application/octet-stream";

    /**
     * Ten dashes plus 24 random hex digits, 34 characters in all, used in every part head, the
     * closing line and the Content-Type header.
     */
    private final String boundary;
    private final List<Part> parts = new ArrayList<Part>();

    public SimpleMultipartEntity() {
        StringBuilder sb = new StringBuilder("----------");
        Random random = new Random();
        for (int i = 0; i < 24; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        boundary = sb.toString();
    }

    public void addPart(String key, String value) {
        String head = "--" + boundary + CRLF + "Content-Disposition: form-data; name=\"" + key + "\"" + CRLF
                + "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF;
        // Text values are encoded to UTF-8 now, so later length checks see exactly the bytes that
        // are written.
        parts.add(new Part(head, value.getBytes(UTF8), null, null));
    }

    public void addPart(String key, File file) {
        addPart(key, file, null, null);
    }

    public void addPart(String key, File file, String contentType) {
        addPart(key, file, null, contentType);
    }

    public void addPart(String key, File file, String targetFileName, String contentType) {
        // The file's own name is used when no target name is given; its length is read from disk
        // only when the body length is asked for.
        parts.add(new Part(fileHead(key, targetFileName != null ? targetFileName : file.getName(), contentType), null, file, null));
    }

    public void addPart(String key, String targetFileName, InputStream stream, String contentType) {
        parts.add(new Part(fileHead(key, targetFileName, contentType), null, null, stream));
    }

    private String fileHead(String key, String fileName, String contentType) {
        // A missing content type falls back to application/octet-stream.
        return "--" + boundary + CRLF + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + CRLF
                + "Content-Type: " + (contentType != null ? contentType : DEFAULT_TYPE) + CRLF
                + "Content-Transfer-Encoding: binary" + CRLF + CRLF;
    }

    private byte[] closing() {
        return ("--" + boundary + "--" + CRLF).getBytes(UTF8);
    }

    /** The body's length, or -1 when a stream part's length is unknown. */
    @Override
    public long getContentLength() {
        // Worked example: one text part "hi" gives the closing 40 bytes (2 + 34 + 2 + 2), plus its
        // head, plus 2 body bytes, plus 2 for the CRLF.
        long length = closing().length;
        for (Part part : parts) {
            long bodyLength = part.bodyLength();
            // Stream parts report -1, so any one of them ends the sum at once.
            if (bodyLength < 0) {
                return -1;
            }
            length += part.head.length + bodyLength + CRLF.length();
        }
        return length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            byte[] buffer = new byte[4096];
            for (Part part : parts) {
                out.write(part.head);
                if (part.text != null) {
                    out.write(part.text);
                } else {
                    // A file is opened anew on each write; a stream part is used directly and
                    // closed afterwards.
                    InputStream in = part.file != null ? new FileInputStream(part.file) : part.stream;
                    try {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
                out.write(CRLF.getBytes(UTF8));
            }
            out.write(closing());
            out.flush();
        } catch (IOException e) {
            // This override declares no checked exceptions, so an IOException leaves wrapped in an
            // IllegalStateException.
            throw new IllegalStateException("multipart write failed", e);
        }
    }

    @Override
    public InputStream getContent() {
        // Builds the full body in memory; for stream parts this consumes them.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    @Deprecated
    public void consumeContent() {
    }

    private static class Part {
        final byte[] head;
        final byte[] text;
        final File file;
        final InputStream stream;

        Part(String head, byte[] text, File file, InputStream stream) {
            // Heads are encoded once as UTF-8, so length and writing use the same bytes.
            this.head = head.getBytes(UTF8);
            this.text = text;
            this.file = file;
            this.stream = stream;
        }

        long bodyLength() {
            // Text length, else file length, else -1 for a stream.
            return text != null ? text.length : file != null ? file.length() : -1;
        }
    }
}
