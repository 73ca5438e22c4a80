/*
 * Stand-in for the app's servers, which can't be had here: a small HTTP server on loopback that answers the
 * endpoints the app's code calls, from in-memory state. Each area registers its routes in its own *Routes class.
 * Start: `java ... server.StandInServer [port]` (the README's start command does it), or `start(0)` in a test.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One endpoint's work. */
    public interface Handler {
        void handle(Exchange ex) throws IOException;
    }

    /** A request with its body read once, and the ways to answer it. */
    public static class Exchange {
        public final HttpExchange http;
        public final byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();

        Exchange(HttpExchange http) throws IOException {
            this.http = http;
            this.body = readAll(http.getRequestBody());
            parseForm(http.getRequestURI().getRawQuery(), params);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        public String path() {
            return http.getRequestURI().getPath();
        }

        public String header(String name) {
            return http.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public void send(int status, String contentType, byte[] data) throws IOException {
            if (contentType != null) {
                http.getResponseHeaders().set("Content-Type", contentType);
            }
            http.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(data);
            }
        }

        public void sendText(int status, String contentType, String text) throws IOException {
            send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public void sendJson(String json) throws IOException {
            sendText(200, "application/json; charset=utf-8", json);
        }

        /** The parts of a multipart/form-data body, or null when the request is not multipart. */
        public List<Part> parts() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEndMark = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int headStart = pos + delimiter.length + 2;
                int next = indexOf(body, delimiter, headStart);
                int headEnd = indexOf(body, headEndMark, headStart);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                parts.add(new Part(attribute(head, "name"), attribute(head, "filename"),
                        Arrays.copyOfRange(body, headEnd + 4, next - 2)));
                pos = next;
            }
            return parts;
        }

        /** Sends a stored file, honouring a "Range: bytes=N-" request with 206. */
        public void sendFile(byte[] data, String contentType) throws IOException {
            String range = header("Range");
            if (range != null && range.startsWith("bytes=")) {
                String from = range.substring(6, range.indexOf('-') < 0 ? range.length() : range.indexOf('-'));
                int start = Math.min(Integer.parseInt(from.trim()), data.length);
                http.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (data.length - 1) + "/" + data.length);
                byte[] part = new byte[data.length - start];
                System.arraycopy(data, start, part, 0, part.length);
                send(206, contentType, part);
            } else {
                send(200, contentType, data);
            }
        }
    }

    /** One part of a multipart body: a text field, or a file when it has a file name. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Answers requests whose path is exactly {@code path}. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Answers requests whose path starts with {@code prefix} (longest prefix wins). */
    public void routePrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        Routes.registerAll(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address of this server, e.g. http://127.0.0.1:8080 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange http) throws IOException {
        try {
            Exchange ex = new Exchange(http);
            String path = ex.path();
            System.out.println("stand-in: " + http.getRequestMethod() + " " + http.getRequestURI());
            Handler h = routes.get(path);
            if (h == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                        best = p;
                    }
                }
                h = best == null ? null : prefixes.get(best);
            }
            if (h == null) {
                ex.sendText(404, "text/plain", "no route " + path);
            } else {
                h.handle(ex);
            }
        } catch (RuntimeException e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            http.sendResponseHeaders(500, msg.length);
            http.getResponseBody().write(msg);
            http.close();
        }
    }

    /** A JSON string literal of {@code s} ("null" for null). */
    public static String json(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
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

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
