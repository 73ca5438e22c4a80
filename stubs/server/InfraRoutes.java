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
import java.util.List;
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
        List<StandInServer.Part> parts = ex.parts();
        if (parts == null) {
            ex.sendText(400, "text/plain", "not multipart");
            return;
        }
        StringBuilder json = new StringBuilder("{");
        for (StandInServer.Part part : parts) {
            if (json.length() > 1) {
                json.append(',');
            }
            if (part.fileName != null) {
                FILES.put(part.fileName, part.data);
                json.append('"').append(part.name).append("\":{\"file\":\"").append(part.fileName).append("\",\"size\":")
                        .append(part.data.length).append(",\"md5\":\"").append(md5(part.data)).append("\"}");
            } else {
                json.append('"').append(part.name).append("\":\"").append(part.text()).append('"');
            }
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

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
