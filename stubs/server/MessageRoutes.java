/*
 * Part of the stand-in server (see StandInServer): the message center's two back ends, each keeping
 * its data in memory.
 * - POST /msg/list (msgpack MessageListRequest [lastReqTime]) answers MessageListResult
 *   [[code, msg], lastReqTime, [[id, title, summary, createTime, expireTime, srcId, type, attachment]...]]
 *   with the messages of user X-UID (or everyone's, uid "") sent after lastReqTime (seconds).
 * - POST /msg/send?uid=&title=&summary=&attachment= puts a message in an inbox.
 * - GET /basic-biz/banners/list?lastModTime= answers {"lastModTime":..,"banners":[..]} with the banners
 *   changed after lastModTime; POST /basic-biz/banners/add?id=&description=&iconUrl=&url=&status= adds
 *   or changes one.
 * The app hands its message center these addresses under its server-address setting ("CurrentIp").
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.msgpack.MessagePack;
import org.msgpack.packer.BufferPacker;
import org.msgpack.type.Value;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {
    private final MessagePack msgpack = new MessagePack();
    private final List<Object[]> messages = new ArrayList<>(); // uid, sentAt(s), id, title, summary, attachment
    private final Map<Long, JSONObject> banners = new LinkedHashMap<>();
    private long nextId = 1;

    private MessageRoutes() {
    }

    static void register(StandInServer s) {
        MessageRoutes routes = new MessageRoutes();
        s.route("/msg/list", routes::list);
        s.route("/msg/send", routes::send);
        s.route("/basic-biz/banners/list", routes::banners);
        s.route("/basic-biz/banners/add", routes::addBanner);
    }

    private synchronized void send(StandInServer.Exchange ex) throws IOException {
        String uid = ex.param("uid") == null ? "" : ex.param("uid");
        long id = nextId++;
        messages.add(new Object[]{uid, System.currentTimeMillis() / 1000, id, ex.param("title"),
                ex.param("summary"), ex.param("attachment") == null ? "{}" : ex.param("attachment")});
        ex.sendJson("{\"id\":" + id + "}");
    }

    private synchronized void list(StandInServer.Exchange ex) throws IOException {
        long since = 0;
        if (ex.body != null && ex.body.length > 0) {
            Value req = msgpack.read(ex.body);
            since = req.asArrayValue().get(0).asIntegerValue().getLong();
        }
        String uid = ex.header("X-UID") == null ? "" : ex.header("X-UID");
        long now = System.currentTimeMillis() / 1000;
        List<Object[]> found = new ArrayList<>();
        for (Object[] m : messages) {
            if (((String) m[0]).isEmpty() || m[0].equals(uid)) {
                if ((Long) m[1] >= since) found.add(m);
            }
        }
        BufferPacker p = msgpack.createBufferPacker();
        p.writeArrayBegin(3);
        p.writeArrayBegin(2).write(200).write("ok").writeArrayEnd();
        p.write(now + 1);
        p.writeArrayBegin(found.size());
        for (Object[] m : found) {
            p.writeArrayBegin(8);
            p.write((Long) m[2]).write(str(m[3])).write(str(m[4])).write((Long) m[1]).write(0L).write(0L).write(0)
                    .write(str(m[5]));
            p.writeArrayEnd();
        }
        p.writeArrayEnd();
        p.writeArrayEnd();
        ex.send(200, "application/x-msgpack", p.toByteArray());
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private synchronized void addBanner(StandInServer.Exchange ex) throws IOException {
        try {
            long id = Long.parseLong(ex.param("id"));
            JSONObject b = new JSONObject();
            b.put("id", id);
            b.put("description", str(ex.param("description")));
            b.put("iconUrl", str(ex.param("iconUrl")));
            b.put("url", str(ex.param("url")));
            b.put("status", ex.param("status") == null ? 0 : Integer.parseInt(ex.param("status")));
            b.put("modTime", System.currentTimeMillis());
            banners.put(id, b);
            ex.sendJson("{}");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private synchronized void banners(StandInServer.Exchange ex) throws IOException {
        try {
            long since = ex.param("lastModTime") == null ? 0 : Long.parseLong(ex.param("lastModTime"));
            long last = since;
            JSONArray list = new JSONArray();
            for (JSONObject b : banners.values()) {
                long mod = b.getLong("modTime");
                if (mod > since) {
                    JSONObject o = new JSONObject(b.toString());
                    o.remove("modTime");
                    list.put(o);
                }
                last = Math.max(last, mod);
            }
            ex.sendJson(new JSONObject().put("lastModTime", last).put("banners", list).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
