/*
 * Part of the stand-in server (see StandInServer): the app's own JSON API (com.jalvotra.miaodai HttpRequestManager),
 * answered from in-memory state. Every answer is {"status":1|0|-1,"msg":"...","data":{...}}; -1 means the login
 * (the "kdtoken" cookie) is missing. Versions, validation pages and the service window's treasures and banners are
 * published through the /kuaidai/admin/* routes.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class AppRoutes {

    /** An uploaded validation photo. */
    static final class Photo {
        final String aid;
        final String type;
        final byte[] data;

        Photo(String aid, String type, byte[] data) {
            this.aid = aid;
            this.type = type;
            this.data = data;
        }
    }

    volatile String latestVersion;
    volatile byte[] latestApk;
    volatile String treasures = "[]";
    volatile long treasuresTime;
    final Map<String, String> banners = new ConcurrentHashMap<>();
    volatile long bannersTime;
    final Map<String, String> validationPages = new ConcurrentHashMap<>();
    final Map<String, String> emails = new ConcurrentHashMap<>();
    final Map<String, Photo> photos = new ConcurrentHashMap<>();
    final List<String> actionLogs = new CopyOnWriteArrayList<>();
    final Map<String, String> pushUserIds = new ConcurrentHashMap<>();
    final List<String> feedbacks = new CopyOnWriteArrayList<>();
    final Map<String, String> activated = new ConcurrentHashMap<>();
    final AtomicInteger nextToken = new AtomicInteger(1);

    private AppRoutes() {
    }

    static void register(StandInServer s) {
        AppRoutes a = new AppRoutes();
        // Publishing: a new version's APK (body) and a validation page's JSON (body) for a type.
        s.route("/kuaidai/admin/publish", ex -> {
            a.latestApk = ex.body;
            a.latestVersion = ex.param("version");
            ok(ex, "");
        });
        s.route("/kuaidai/admin/validation", ex -> {
            a.validationPages.put(ex.param("type"), new String(ex.body, StandardCharsets.UTF_8));
            ok(ex, "");
        });

        // The service window's treasure chest (TreasureChestFragment): the published list and when it last changed.
        s.route("/kuaidai/admin/treasures", ex -> {
            a.treasures = new String(ex.body, StandardCharsets.UTF_8);
            a.treasuresTime = System.currentTimeMillis();
            ok(ex, "");
        });
        s.route("/treasures/list", ex -> ex.sendJson("{\"lastModTime\":" + a.treasuresTime + ",\"treasures\":" + a.treasures + "}"));
        // Its banners (BannersRequest, "?type=1"): the list published for a type and when one last changed.
        s.route("/kuaidai/admin/banners", ex -> {
            a.banners.put(String.valueOf(ex.param("type")), new String(ex.body, StandardCharsets.UTF_8));
            a.bannersTime = System.currentTimeMillis();
            ok(ex, "");
        });
        s.route("/banners/list", ex -> ex.sendJson("{\"lastModTime\":" + a.bannersTime + ",\"banners\":"
                + a.banners.getOrDefault(String.valueOf(ex.param("type")), "[]") + "}"));

        s.route("/kuaidai/api/version/check", ex -> {
            String v = a.latestVersion;
            if (v == null || compareVersions(v, ex.param("version")) <= 0) {
                fail(ex, 0, "已是最新版本！");
            } else {
                ex.sendJson("{\"status\":1,\"msg\":\"\",\"href\":" + str(base(ex) + "/kuaidai/download/" + v + ".apk")
                        + ",\"data\":{\"versionNumber\":" + str(v) + "}}");
            }
        });
        s.routePrefix("/kuaidai/download/", ex -> {
            String name = ex.path().substring("/kuaidai/download/".length());
            if (a.latestApk == null || !name.equals(a.latestVersion + ".apk")) {
                ex.sendText(404, "text/plain", "no such file");
            } else {
                ex.sendFile(a.latestApk, "application/vnd.android.package-archive");
            }
        });

        s.route("/kuaidai/api/user/bindEmail", ex -> {
            String user = user(ex);
            String email = ex.param("email");
            if (user == null) {
                fail(ex, -1, "登录已过期，请重新登录");
            } else if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                fail(ex, 0, "邮箱格式不正确");
            } else if (a.emails.containsValue(email) && !email.equals(a.emails.get(user))) {
                fail(ex, 0, "该邮箱已被绑定");
            } else {
                a.emails.put(user, email);
                ok(ex, "{\"uid\":" + (user.hashCode() & 0x7fffffff) + ",\"account\":" + str(user) + ",\"email\":" + str(email) + "}");
            }
        });

        s.route("/kuaidai/api/validation/info", ex -> {
            String page = a.validationPages.get(String.valueOf(ex.param("type")));
            if (page == null) {
                fail(ex, 0, "没有该类认证");
            } else {
                ok(ex, page);
            }
        });

        s.route("/kuaidai/api/photo/upload", ex -> {
            Map<String, String> fields = new LinkedHashMap<>();
            byte[] file = multipart(ex, fields);
            if (file == null || file.length == 0) {
                fail(ex, 0, "没有上传文件");
                return;
            }
            fields.putAll(ex.params);
            String token = "p" + a.nextToken.getAndIncrement();
            a.photos.put(token, new Photo(fields.get("aid"), fields.get("type"), file));
            ok(ex, "{\"token\":" + str(token) + ",\"url\":" + str(base(ex) + "/kuaidai/api/photo/download?token=" + token) + "}");
        });
        s.route("/kuaidai/api/photo/tokens", ex -> {
            StringBuilder list = new StringBuilder();
            for (String token : a.tokensOf(ex.param("aid"), ex.param("type"))) {
                list.append(list.length() == 0 ? "" : ",").append(str(token));
            }
            ok(ex, "{\"tokens\":[" + list + "]}");
        });
        s.route("/kuaidai/api/photo/cancel", ex -> {
            if (a.photos.remove(String.valueOf(ex.param("token"))) == null) {
                fail(ex, 0, "照片不存在");
            } else {
                ok(ex, "");
            }
        });
        s.route("/kuaidai/api/photo/info", ex -> {
            Photo p = a.photos.get(String.valueOf(ex.param("token")));
            if (p == null) {
                fail(ex, 0, "照片不存在");
            } else {
                ok(ex, "{\"order\":" + a.tokensOf(p.aid, p.type).indexOf(ex.param("token")) + "}");
            }
        });
        s.route("/kuaidai/api/photo/download", ex -> {
            Photo p = a.photos.get(String.valueOf(ex.param("token")));
            if (p == null) {
                ex.sendText(404, "text/plain", "no such photo");
            } else {
                ex.sendFile(p.data, "image/jpeg");
            }
        });

        s.route("/kuaidai/api/log/upload", ex -> {
            String logs = ex.param("logs");
            if (logs == null || !logs.trim().startsWith("[") || !logs.trim().endsWith("]")) {
                fail(ex, 0, "日志格式错误");
            } else {
                a.actionLogs.add(logs);
                ok(ex, "");
            }
        });
        s.route("/kuaidai/api/push/userid", ex -> {
            String id = ex.param("pushUserId");
            if (id == null || id.isEmpty()) {
                fail(ex, 0, "缺少pushUserId");
            } else {
                a.pushUserIds.put(user(ex) == null ? "" : user(ex), id);
                ok(ex, "");
            }
        });
        s.route("/kuaidai/api/device/activate", ex -> {
            a.activated.put(String.valueOf(ex.param("mc")), "1");
            ok(ex, "");
        });
        s.route("/kuaidai/api/feedback", ex -> {
            String content = ex.param("content");
            if (content == null || content.trim().isEmpty() || content.length() > 500) {
                fail(ex, 0, "反馈内容为空或超过500字");
            } else {
                a.feedbacks.add(content + "\n" + ex.param("email"));
                ok(ex, "");
            }
        });
    }

    private List<String> tokensOf(String aid, String type) {
        List<String> tokens = new ArrayList<>();
        for (Map.Entry<String, Photo> e : photos.entrySet()) {
            if (String.valueOf(aid).equals(e.getValue().aid) && String.valueOf(type).equals(e.getValue().type)) {
                tokens.add(e.getKey());
            }
        }
        tokens.sort((a, b) -> Integer.parseInt(a.substring(1)) - Integer.parseInt(b.substring(1)));
        return tokens;
    }

    /** The logged-in user: the value of the "kdtoken" cookie (set by the app after login), or null. */
    private static String user(StandInServer.Exchange ex) {
        String cookies = ex.header("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("kdtoken") && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** Reads a multipart/form-data body: text parts go into fields, the first file part is returned. */
    private static byte[] multipart(StandInServer.Exchange ex, Map<String, String> fields) {
        List<StandInServer.Part> parts = ex.parts();
        if (parts == null) {
            return ex.body;
        }
        byte[] file = null;
        for (StandInServer.Part part : parts) {
            if (part.fileName == null) {
                fields.put(part.name, part.text());
            } else if (file == null) {
                file = part.data;
            }
        }
        return file;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String base(StandInServer.Exchange ex) {
        String host = ex.header("Host");
        return "http://" + (host != null ? host : "127.0.0.1");
    }

    private static void ok(StandInServer.Exchange ex, String data) throws IOException {
        ex.sendJson("{\"status\":1,\"msg\":\"\"" + (data.isEmpty() ? "" : ",\"data\":" + data) + "}");
    }

    private static void fail(StandInServer.Exchange ex, int status, String msg) throws IOException {
        ex.sendJson("{\"status\":" + status + ",\"msg\":" + str(msg) + "}");
    }

    static String str(String s) {
        return StandInServer.json(s);
    }
}
