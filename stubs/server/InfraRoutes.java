/*
 * Part of the stand-in server (see StandInServer): the shared network layer's endpoints.
 * POST /infra/upload takes a multipart/form-data body and keeps each file part under its file
 * name (answering JSON with each part's size and MD5); GET /infra/files/<name> sends a kept file,
 * honouring "Range: bytes=N-"; POST /infra/msgpack/sum adds a msgpack array of numbers and answers
 * [[status code, status info], sum] (400 for an empty list).
 */
package server;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;
import org.msgpack.type.Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InfraRoutes {

    /** Files uploaded, by file name. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private InfraRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/infra/upload", InfraRoutes::upload);
        s.routePrefix("/infra/files/", ex -> {
            byte[] data = FILES.get(ex.path().substring("/infra/files/".length()));
            if (data == null) {
                ex.sendText(404, "text/plain", "no such file");
            } else {
                ex.sendFile(data, "application/octet-stream");
            }
        });
        s.route("/infra/msgpack/sum", InfraRoutes::sum);
    }

    private static void upload(StandInServer.Exchange ex) throws IOException {
        String type = ex.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            ex.sendText(400, "text/plain", "not multipart");
            return;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder json = new StringBuilder("{");
        int pos = indexOf(ex.body, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2;
            int next = indexOf(ex.body, delimiter, headStart);
            if (next < 0 || headStart > ex.body.length) {
                break;
            }
            int headEnd = indexOf(ex.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(ex.body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(ex.body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (json.length() > 1) {
                json.append(',');
            }
            if (fileName != null) {
                FILES.put(fileName, content);
                json.append('"').append(name).append("\":{\"file\":\"").append(fileName).append("\",\"size\":")
                        .append(content.length).append(",\"md5\":\"").append(md5(content)).append("\"}");
            } else {
                json.append('"').append(name).append("\":\"").append(new String(content, StandardCharsets.UTF_8)).append('"');
            }
            pos = next;
        }
        ex.sendJson(json.append('}').toString());
    }

    private static void sum(StandInServer.Exchange ex) throws IOException {
        MessagePack msgpack = new MessagePack();
        Value[] numbers = msgpack.read(ex.body).asArrayValue().getElementArray();
        long sum = 0;
        for (Value n : numbers) {
            sum += n.asIntegerValue().getLong();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        packer.writeArrayBegin(2);
        packer.writeArrayBegin(2);
        packer.write(numbers.length == 0 ? 400 : 200);
        packer.write(numbers.length == 0 ? "nothing to add" : "ok");
        packer.writeArrayEnd();
        packer.write(sum);
        packer.writeArrayEnd();
        ex.send(200, "application/x-msgpack", out.toByteArray());
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
