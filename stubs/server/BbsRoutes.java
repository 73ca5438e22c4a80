/*
 * Part of the stand-in server (see StandInServer): the forum's API (unnamed.ApiClient, paths "<forum base>api/...",
 * the forum base being "<app address>/bbs/"), answered from in-memory state: boards and each member's board order,
 * threads and short posts (weibo) with replies, likes, favourites and forwards, uploaded pictures, the users one can
 * mention, the member's info. Every answer is {"result_code":0|code,"result_msg":"...","data":{...}}; a request
 * without a "token" header where a member is needed gets 5005 (sign in again). Pages are served as small HTML.
 * "/bbs/admin/fail?token=T&code=C" makes the member T's requests fail with code C (5005 or 5004: session
 * expired, 5100: nickname needed, 503: maintenance with the text "msg"); code 0 lifts it.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BbsRoutes {
    static final String BASE = "/bbs/";
    static final int PAGE_SIZE = 10;

    static final class Board {
        final String id;
        final String name;
        final String path;
        final boolean mine;
        final boolean movable;
        final int order;

        Board(String id, String name, String path, boolean mine, boolean movable, int order) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.mine = mine;
            this.movable = movable;
            this.order = order;
        }
    }

    /** A thread (fid set) or a short post (fid null). */
    static final class Post {
        final String id;
        final String fid;
        final String typeid;
        final String subject;
        final String content;
        final String images;
        final String author;
        final long time;
        final Post forwardOf;
        final Set<String> likes = ConcurrentHashMap.newKeySet();
        final Set<String> favs = ConcurrentHashMap.newKeySet();
        final List<String> replies = new CopyOnWriteArrayList<>();
        final AtomicInteger relays = new AtomicInteger();

        Post(String id, String fid, String typeid, String subject, String content, String images, String author,
                long time, Post forwardOf) {
            this.id = id;
            this.fid = fid;
            this.typeid = typeid;
            this.subject = subject;
            this.content = content;
            this.images = images;
            this.author = author;
            this.time = time;
            this.forwardOf = forwardOf;
        }
    }

    final List<Board> boards = new ArrayList<>();
    /** Each member's own board order: board id to display order (only after a save). */
    final Map<String, Map<String, Integer>> orders = new ConcurrentHashMap<>();
    final Map<String, Post> posts = new ConcurrentHashMap<>();
    final List<Post> feed = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final AtomicInteger nextId = new AtomicInteger(1000);
    /** Members whose requests fail: token to {code, message}. */
    static final Map<String, String[]> failing = new ConcurrentHashMap<>();
    /** Users one can mention: name, code, tab (1 users, 2 my choice), type (1 user, 2 chosen). */
    final String[][] mentionable = {
            {"老王", "u1001", "1", "1"}, {"小李", "u1002", "1", "1"}, {"财经达人", "u1003", "2", "2"},
            {"基金小助手", "u1004", "2", "1"}};

    private BbsRoutes() {
        boards.add(new Board("16281", "推荐", "m/", true, false, 1));
        boards.add(new Board("16282", "动态", "m/weibo", true, false, 2));
        boards.add(new Board("101", "股票", "forum.php?mod=forumdisplay&fid=101", true, true, 3));
        boards.add(new Board("102", "基金", "forum.php?mod=forumdisplay&fid=102", true, true, 4));
        boards.add(new Board("103", "理财", "forum.php?mod=forumdisplay&fid=103", false, true, 5));
        boards.add(new Board("104", "保险", "forum.php?mod=forumdisplay&fid=104", false, true, 6));
    }

    static void register(StandInServer s) {
        BbsRoutes b = new BbsRoutes();
        s.route(BASE + "admin/fail", ex -> {
            if ("0".equals(ex.param("code"))) {
                failing.remove(ex.param("token"));
            } else {
                failing.put(ex.param("token"), new String[] {ex.param("code"), String.valueOf(ex.param("msg"))});
            }
            ok(ex, "{}");
        });
        s.route(BASE + "api/nav/get", ex -> ok(ex, b.nav(ex, token(ex))));
        s.route(BASE + "api/nav/put", ex -> {
            if (member(ex) != null) {
                Map<String, Integer> order = new ConcurrentHashMap<>();
                Matcher m = Pattern.compile("\"id\"\\s*:\\s*\"?(\\w+)\"?\\s*,\\s*\"displayorder\"\\s*:\\s*(\\d+)")
                        .matcher(String.valueOf(ex.param("nav")));
                while (m.find()) {
                    order.put(m.group(1), Integer.parseInt(m.group(2)));
                }
                b.orders.put(token(ex), order);
                ok(ex, "{}");
            }
        });
        s.route(BASE + "api/forum/getForum", ex -> ok(ex, b.forumTree()));
        s.route(BASE + "api/member/getUserinfo", ex -> {
            String user = member(ex);
            if (user != null) {
                ok(ex, "{\"member\":{\"uid\":" + str(user) + ",\"username\":" + str(user) + ",\"url\":"
                        + str(base(ex) + "home.php?mod=space&username=" + user) + ",\"avatar\":\"\",\"duibaurl\":"
                        + str(base(ex) + "mall/index") + ",\"newpm\":" + b.repliesTo(user) + ",\"copper\":"
                        + 10 * b.postsBy(user) + ",\"isSigned\":0}}");
            }
        });
        s.route(BASE + "api/image/upload", ex -> {
            if (member(ex) != null) {
                String id = "img" + b.nextId.incrementAndGet();
                b.images.put(id, fileOf(ex));
                ok(ex, "{\"imageid\":" + str(id) + "}");
            }
        });
        s.route(BASE + "api/thread/create", ex -> {
            String user = member(ex);
            if (user == null) {
                return;
            }
            String fid = ex.param("fid");
            // a board, or the board group with the board (or its topic type) as typeid
            if ((b.board(fid) == null && !"100".equals(fid)) || empty(ex.param("subject"))) {
                fail(ex, 1, "版块或标题不正确");
                return;
            }
            Post p = b.add(fid, ex.param("typeid"), ex.param("subject"), ex.param("content"), ex.param("images"),
                    user, null);
            ok(ex, "{\"tid\":" + str(p.id) + "}");
        });
        s.route(BASE + "api/weibo/create", ex -> {
            String user = member(ex);
            if (user == null) {
                return;
            }
            if (empty(ex.param("content"))) {
                fail(ex, 1, "内容不能为空");
                return;
            }
            ok(ex, "{\"tid\":" + str(b.add(null, null, "", ex.param("content"), ex.param("images"), user, null).id) + "}");
        });
        s.route(BASE + "api/thread/reply", ex -> b.reply(ex, true));
        s.route(BASE + "api/weibo/reply", ex -> b.reply(ex, false));
        s.route(BASE + "api/weibo/forward", ex -> {
            String user = member(ex);
            Post p = user == null ? null : b.post(ex, "tid");
            if (p != null) {
                p.relays.incrementAndGet();
                if ("1".equals(ex.param("addnewreply"))) {
                    p.replies.add(user + ":" + ex.param("content"));
                }
                Post f = b.add(null, null, "", ex.param("content"), "", user, p);
                ok(ex, "{\"tid\":" + str(f.id) + "}");
            }
        });
        s.route(BASE + "api/thread/like", ex -> b.toggle(ex, "tid", true));
        s.route(BASE + "api/weibo/like", ex -> b.toggle(ex, "wid", true));
        s.route(BASE + "api/thread/fav", ex -> b.toggle(ex, "tid", false));
        s.route(BASE + "api/thread/get", ex -> b.detail(ex));
        s.route(BASE + "api/weibo/get", ex -> b.detail(ex));
        s.route(BASE + "api/weibo/list", ex -> b.list(ex, null));
        s.route(BASE + "api/weibo/getListByUid", ex -> b.list(ex, ex.param("code")));
        s.route(BASE + "api/weibo/getAttentionList", ex -> {
            if (member(ex) != null) {
                ok(ex, "{\"atlist\":[" + b.users(null, true) + "]}");
            }
        });
        s.route(BASE + "api/weibo/attentionSearch", ex -> {
            if (member(ex) != null) {
                ok(ex, "{\"searchlist\":[" + b.users(String.valueOf(ex.param("keyword")), false) + "]}");
            }
        });
        s.routePrefix(BASE + "attachment/", ex -> {
            byte[] data = b.images.get(ex.path().substring((BASE + "attachment/").length()));
            if (data == null) {
                ex.sendText(404, "text/plain", "no picture");
            } else {
                ex.send(200, "image/jpeg", data);
            }
        });
        // The forum's web pages (boards, threads, profiles, ...): a page naming what was asked for; a board's page
        // lists the subjects of its threads (filed under the board, or under the group with the board as typeid).
        s.routePrefix(BASE, ex -> {
            StringBuilder page = new StringBuilder("<html><head><title>论坛</title></head><body>")
                    .append(ex.http.getRequestURI());
            String fid = ex.param("fid");
            if ("forumdisplay".equals(ex.param("mod")) && fid != null) {
                for (Post p : b.posts.values()) {
                    if (fid.equals(p.fid) || ("100".equals(p.fid) && fid.equals(p.typeid))) {
                        page.append("<p>").append(p.subject).append("</p>");
                    }
                }
            }
            ex.sendText(200, "text/html; charset=utf-8", page.append("</body></html>").toString());
        });
    }

    // Boards

    Board board(String id) {
        for (Board board : boards) {
            if (board.id.equals(id)) {
                return board;
            }
        }
        return null;
    }

    String nav(StandInServer.Exchange ex, String token) {
        Map<String, Integer> order = token == null ? null : orders.get(token);
        StringBuilder sb = new StringBuilder("{\"nav\":[");
        for (Board board : boards) {
            Integer saved = order == null ? null : order.get(board.id);
            sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append("{\"id\":").append(str(board.id))
                    .append(",\"name\":").append(str(board.name)).append(",\"url\":").append(str(base(ex) + board.path))
                    .append(",\"ismybook\":").append(board.mine ? 1 : 0).append(",\"ismove\":").append(board.movable ? 1 : 0)
                    .append(",\"displayorder\":").append(saved != null ? saved : board.order).append('}');
        }
        return sb.append("]}").toString();
    }

    /** Boards with their topic types: "股票" has two types, the others none. */
    String forumTree() {
        StringBuilder sb = new StringBuilder("{\"forum\":[{\"fid\":\"100\",\"fname\":\"财经\",\"childs\":[");
        boolean first = true;
        for (Board board : boards) {
            if (!board.movable) {
                continue;
            }
            sb.append(first ? "" : ",").append("{\"fid\":").append(str(board.id)).append(",\"fname\":").append(str(board.name));
            if (board.id.equals("101")) {
                sb.append(",\"types\":[{\"typeid\":\"1011\",\"typename\":\"A股\"},{\"typeid\":\"1012\",\"typename\":\"港股\"}]");
            }
            sb.append('}');
            first = false;
        }
        return sb.append("]}]}").toString();
    }

    // Posts

    Post add(String fid, String typeid, String subject, String content, String images, String author, Post forwardOf) {
        Post p = new Post(String.valueOf(nextId.incrementAndGet()), fid, typeid, subject, content, images, author,
                System.currentTimeMillis(), forwardOf);
        posts.put(p.id, p);
        if (fid == null) {
            feed.add(0, p);
        }
        return p;
    }

    Post post(StandInServer.Exchange ex, String key) throws IOException {
        Post p = posts.get(String.valueOf(ex.param(key)));
        if (p == null) {
            fail(ex, 404, "帖子不存在");
        }
        return p;
    }

    void reply(StandInServer.Exchange ex, boolean thread) throws IOException {
        String user = member(ex);
        Post p = user == null ? null : post(ex, "tid");
        if (p == null) {
            return;
        }
        if (empty(ex.param("content"))) {
            fail(ex, 1, "内容不能为空");
            return;
        }
        p.replies.add(user + ":" + ex.param("content") + (thread ? "|" + ex.param("images") : ""));
        if (!thread && "1".equals(ex.param("adddynamic"))) {
            add(null, null, "", ex.param("content"), "", user, p);
        }
        ok(ex, "{\"replies\":" + p.replies.size() + "}");
    }

    /** Like ({@code like}) or favourite: each request flips the member's mark. */
    void toggle(StandInServer.Exchange ex, String key, boolean like) throws IOException {
        String user = member(ex);
        Post p = user == null ? null : post(ex, key);
        if (p != null) {
            Set<String> marks = like ? p.likes : p.favs;
            if (!marks.remove(user)) {
                marks.add(user);
            }
            ok(ex, "{\"count\":" + marks.size() + ",\"status\":" + (marks.contains(user) ? 1 : 0) + "}");
        }
    }

    void detail(StandInServer.Exchange ex) throws IOException {
        Post p = post(ex, "tid");
        if (p != null) {
            String user = token(ex) == null ? "" : user(token(ex));
            ok(ex, "{\"thread\":{\"title\":" + str(p.subject) + ",\"url\":" + str(url(ex, p)) + ",\"likenum\":"
                    + p.likes.size() + ",\"favnum\":" + p.favs.size() + ",\"islike\":" + (p.likes.contains(user) ? 1 : 0)
                    + ",\"isfav\":" + (p.favs.contains(user) ? 1 : 0) + ",\"image\":" + str(firstImage(ex, p)) + "}}");
        }
    }

    /** A page of the feed (newest first); later pages only see posts from before the first page's time. */
    void list(StandInServer.Exchange ex, String code) throws IOException {
        int page = Math.max(1, parseInt(ex.param("pullPage"), 1));
        long since = page == 1 ? System.currentTimeMillis() : parseLong(ex.param("firstPageRequestTime"));
        String user = token(ex) == null ? "" : user(token(ex));
        List<Post> shown = new ArrayList<>();
        for (Post p : feed) {
            if (p.time <= since && (code == null || code.equals(p.author))) {
                shown.add(p);
            }
        }
        StringBuilder sb = new StringBuilder("{\"firstPageRequestTime\":" + str(String.valueOf(since)) + ",\"list\":[");
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(shown.size(), from + PAGE_SIZE); i++) {
            Post p = shown.get(i);
            sb.append(i == from ? "" : ",").append(feedItem(ex, p, user));
        }
        ok(ex, sb.append("]}").toString());
    }

    String feedItem(StandInServer.Exchange ex, Post p, String user) {
        String item = "{\"feedId\":" + str(p.id) + ",\"author\":" + str(p.author) + ",\"authorUrl\":"
                + str(base(ex) + "home.php?mod=space&username=" + p.author) + ",\"authorAvatar\":\"\",\"content\":"
                + str(p.content) + ",\"thumbUrl\":" + str(firstImage(ex, p)) + ",\"feedUrl\":" + str(url(ex, p))
                + ",\"title\":" + str(p.subject) + ",\"postTime\":" + str(new java.text.SimpleDateFormat("MM-dd HH:mm")
                .format(new java.util.Date(p.time))) + ",\"from\":\"Android\",\"islike\":"
                + (p.likes.contains(user) ? 1 : 0) + ",\"likes\":" + p.likes.size() + ",\"replies\":" + p.replies.size()
                + ",\"relay\":" + p.relays.get() + ",\"isForward\":" + (p.forwardOf == null ? 0 : 1);
        if (p.forwardOf != null) {
            Post f = p.forwardOf;
            item += ",\"forwardData\":{\"author\":" + str(f.author) + ",\"content\":" + str(f.content) + ",\"title\":"
                    + str(f.subject) + ",\"feedUrl\":" + str(url(ex, f)) + ",\"thumbUrl\":" + str(firstImage(ex, f)) + "}";
        }
        return item + "}";
    }

    String url(StandInServer.Exchange ex, Post p) {
        return base(ex) + (p.fid != null ? "forum.php?mod=viewthread&tid=" : "m/weibo/view?wid=") + p.id;
    }

    String firstImage(StandInServer.Exchange ex, Post p) {
        return empty(p.images) ? "" : base(ex) + "attachment/" + p.images.split(",")[0];
    }

    int repliesTo(String user) {
        int n = 0;
        for (Post p : posts.values()) {
            if (p.author.equals(user)) {
                n += p.replies.size();
            }
        }
        return n;
    }

    int postsBy(String user) {
        int n = 0;
        for (Post p : posts.values()) {
            n += p.author.equals(user) ? 1 : 0;
        }
        return n;
    }

    /** The mentionable users, all of them or those whose name contains {@code keyword}. */
    String users(String keyword, boolean withTabs) {
        StringBuilder sb = new StringBuilder();
        for (String[] u : mentionable) {
            if (keyword == null || u[0].contains(keyword)) {
                sb.append(sb.length() == 0 ? "" : ",").append("{\"userName\":").append(str(u[0])).append(",\"code\":")
                        .append(str(u[1])).append(",\"avatar\":\"\"")
                        .append(withTabs ? ",\"tab\":" + u[2] + ",\"type\":" + u[3] : "").append('}');
            }
        }
        return sb.toString();
    }

    // Requests and answers

    static String token(StandInServer.Exchange ex) {
        String token = ex.header("token");
        return empty(token) ? null : token;
    }

    /** The member's name for a token (the forum knows members only by their app token). */
    static String user(String token) {
        return "会员" + Integer.toHexString(token.hashCode() & 0xffff);
    }

    /** The signed-in member, or null after answering 5005 (or the failure set for the member). */
    static String member(StandInServer.Exchange ex) throws IOException {
        String token = token(ex);
        String[] failure = token == null ? null : failing.get(token);
        if (token == null) {
            fail(ex, 5005, "请重新登录");
            return null;
        } else if (failure != null && failure[0].equals("503")) {
            ex.http.getResponseHeaders().set("X-Maintenance", "1");
            ex.sendText(503, "text/plain; charset=utf-8", failure[1]);
            return null;
        } else if (failure != null) {
            fail(ex, Integer.parseInt(failure[0]), failure[1]);
            return null;
        }
        return user(token);
    }

    static String base(StandInServer.Exchange ex) {
        return "http://" + ex.header("Host") + BASE;
    }

    /** The picture of a multipart upload (the part with a file name), or the whole body. */
    static byte[] fileOf(StandInServer.Exchange ex) {
        List<StandInServer.Part> parts = ex.parts();
        for (StandInServer.Part part : parts == null ? List.<StandInServer.Part>of() : parts) {
            if (part.fileName != null) {
                return part.data;
            }
        }
        return ex.body;
    }

    static void ok(StandInServer.Exchange ex, String data) throws IOException {
        ex.sendJson("{\"result_code\":0,\"result_msg\":\"\",\"data\":" + data + "}");
    }

    static void fail(StandInServer.Exchange ex, int code, String msg) throws IOException {
        ex.sendJson("{\"result_code\":" + code + ",\"result_msg\":" + str(msg) + ",\"data\":null}");
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    static String str(String s) {
        return StandInServer.json(s == null ? "" : s);
    }
}
