/*
 * Part of the stand-in server (see StandInServer): the finance RPC back end the app's ApiServices
 * proxies call. POST /r/<app>/<domain>/<method>; the body is a msgpack array of the arguments, an
 * object being a map {field id -> value}; the answer is the bare return value in the same form with
 * a "dt" header, or a ResultError {1: code, 2: msg} with a non-2xx status. State is kept per user
 * (X-ACCESS-TOKEN) in memory: SMS codes, the real-name account, source tokens, and a trade ledger
 * from which positions and trade pages are worked out. The funds on sale and each user's trades start
 * empty and are posted through /kuaidai/admin/funds (code, name, nav) and /kuaidai/admin/trades
 * (token, kind, code, shares, time).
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class FinanceRoutes {

    /** SMS codes sent, by phone (a test reads the code a user would get by SMS here). */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    static final int PAGE_SIZE = 10;
    static final MessagePack MSGPACK = new MessagePack();

    /** A returned error: the client gets its code and message. */
    static final class RpcError extends Exception {
        final String code;

        RpcError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One trade of the ledger: kind 0 bonus, 1 buy, 2 redeem. */
    static final class Trade {
        final int kind;
        final String fund;
        final double shares;
        final String time;

        Trade(int kind, String fund, double shares, String time) {
            this.kind = kind;
            this.fund = fund;
            this.shares = shares;
            this.time = time;
        }
    }

    /** What the server keeps for one user. */
    static final class User {
        final Map<Integer, Object> account = new LinkedHashMap<>();
        final Map<Integer, Map<Integer, Object>> sourceTokens = new ConcurrentHashMap<>();
        final List<Trade> trades = new ArrayList<>();
        /** Unit values the fund platform last reported to this user's positions. */
        final Map<String, Double> syncedNav = new LinkedHashMap<>();
        int syncCalls;
    }

    /** The funds on sale, as posted: code -> {name, unit value}. */
    private final Map<String, Object[]> funds = new LinkedHashMap<>();

    private final Map<String, User> users = new ConcurrentHashMap<>();

    private FinanceRoutes() {
    }

    static void register(StandInServer s) {
        FinanceRoutes routes = new FinanceRoutes();
        s.routePrefix("/r/", routes::rpc);
        // Publishing: a fund (code, name, unit value), and one trade of a user (kind 0 bonus, 1 buy, 2 redeem).
        s.route("/kuaidai/admin/funds", ex -> {
            routes.funds.put(ex.param("code"), new Object[] {ex.param("name"), Double.valueOf(ex.param("nav"))});
            ex.sendJson("{\"status\":1,\"msg\":\"\"}");
        });
        s.route("/kuaidai/admin/trades", ex -> {
            if (!routes.funds.containsKey(ex.param("code"))) {
                ex.sendJson("{\"status\":0,\"msg\":\"没有该基金\"}");
                return;
            }
            routes.users.computeIfAbsent(ex.param("token"), t -> new User()).trades.add(new Trade(Integer.parseInt(ex.param("kind")),
                    ex.param("code"), Double.parseDouble(ex.param("shares")), ex.param("time")));
            ex.sendJson("{\"status\":1,\"msg\":\"\"}");
        });
    }

    private void rpc(StandInServer.Exchange ex) throws IOException {
        String path = ex.path();
        String method = path.substring(path.lastIndexOf('/') + 1);
        String token = ex.header("X-ACCESS-TOKEN");
        ex.http.getResponseHeaders().set("dt", ex.header("dt") == null ? "p" : ex.header("dt"));
        try {
            List<Value> args = ex.body.length == 0 ? new ArrayList<>()
                    : Arrays.asList(MSGPACK.read(ex.body).asArrayValue().getElementArray());
            Object result = call(method, args, token);
            ex.send(200, "application/octet-stream", pack(result));
        } catch (RpcError e) {
            Map<Integer, Object> error = new LinkedHashMap<>();
            error.put(1, e.code);
            error.put(2, e.getMessage());
            int status = "401".equals(e.code) ? 401 : "404".equals(e.code) ? 404 : 400;
            ex.send(status, "application/octet-stream", pack(error));
        }
    }

    private User user(String token) throws RpcError {
        if (token == null || token.isEmpty()) {
            throw new RpcError("401", "请先登录");
        }
        return users.computeIfAbsent(token, t -> new User());
    }

    private Object call(String method, List<Value> args, String token) throws RpcError {
        switch (method) {
            case "sendCheckCode": {
                String phone = str(args.get(0));
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new RpcError("400", "手机号码格式不正确");
                }
                SMS_CODES.put(phone, String.format("%06d", new Random().nextInt(1000000)));
                return Boolean.TRUE;
            }
            case "wacAccountBindMobile": {
                User user = user(token);
                String phone = str(args.get(0));
                checkCode(phone, str(args.get(2)));
                user.account.put(4, phone);
                user.account.put(5, 1);
                return Boolean.TRUE;
            }
            case "bindUserAccount":
                return bindUserAccount(user(token), map(args.get(0)));
            case "queryUserAccount": {
                User user = user(token);
                Map<Integer, Object> account = new LinkedHashMap<>(user.account);
                account.putIfAbsent(9, account.containsKey(7));
                return account;
            }
            case "upUserSourceToken": {
                Map<Integer, Object> model = map(args.get(0));
                user(token).sourceTokens.put(((Number) model.get(1)).intValue(), model);
                return Boolean.TRUE;
            }
            case "queryUserSourceToken": {
                int source = ((Number) plain(args.get(0))).intValue();
                // nil (no result) when none is stored yet
                return user(token).sourceTokens.get(source);
            }
            case "positionList":
                return positions(user(token), str(args.get(0)), false);
            case "positionSync":
                return positions(user(token), str(args.get(0)), true);
            case "tradesList":
                return tradesPage(user(token), ((Number) plain(args.get(0))).intValue());
            case "getAdvertProduct": {
                Map<Integer, Object> ad = new LinkedHashMap<>();
                ad.put(1, "推荐产品");
                List<Object> names = new ArrayList<>();
                for (Map.Entry<String, Object[]> fund : funds.entrySet()) {
                    names.add(fund.getValue()[0] + " " + fund.getKey() + " 净值" + fund.getValue()[1]);
                }
                ad.put(2, names);
                return ad;
            }
            default:
                throw new RpcError("404", "no method " + method);
        }
    }

    private static void checkCode(String phone, String code) throws RpcError {
        if (code == null || !code.equals(SMS_CODES.get(phone))) {
            throw new RpcError("400", "验证码错误");
        }
        SMS_CODES.remove(phone);
    }

    /**
     * Real-name check: a name, an 18-digit ID number whose check digit is right, and a phone that is
     * verified already or comes with the SMS code sent to it. A failed check answers false.
     */
    private Object bindUserAccount(User user, Map<Integer, Object> model) throws RpcError {
        String name = (String) model.get(6);
        String idNo = (String) model.get(3);
        String phone = (String) model.get(4);
        boolean phoneVerified = phone != null && phone.equals(user.account.get(4))
                && Integer.valueOf(1).equals(user.account.get(5));
        if (!phoneVerified) {
            checkCode(phone, (String) model.get(8));
        }
        if (name == null || name.trim().isEmpty() || !validIdNo(idNo)) {
            return Boolean.FALSE;
        }
        user.account.put(1, model.get(1));
        user.account.put(2, model.get(2) == null ? 0 : model.get(2));
        user.account.put(3, idNo);
        user.account.put(4, phone);
        user.account.put(5, 1);
        user.account.put(6, name);
        user.account.put(7, 1);
        user.account.put(9, Boolean.TRUE);
        return Boolean.TRUE;
    }

    static boolean validIdNo(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * The positions worked out from the ledger, valued at the unit values last synced. A list equal
     * to the one the client has (same md5) answers dataStatus 2 without the list. A sync call starts
     * a sync with the fund platform that is done on the next call (syncStatus 0, then 1).
     */
    private Map<Integer, Object> positions(User user, String oldMd5, boolean sync) {
        Integer syncStatus = null;
        if (sync) {
            user.syncCalls++;
            if (user.syncCalls % 2 == 0) {
                for (Map.Entry<String, Object[]> fund : funds.entrySet()) {
                    user.syncedNav.put(fund.getKey(), (Double) fund.getValue()[1]);
                }
                syncStatus = 1;
            } else {
                syncStatus = 0;
            }
        }
        Map<String, Double> shares = new LinkedHashMap<>();
        for (Trade t : user.trades) {
            shares.merge(t.fund, t.kind == 2 ? -t.shares : t.shares, Double::sum);
        }
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Double> held : shares.entrySet()) {
            if (held.getValue() <= 0) {
                continue;
            }
            double nav = user.syncedNav.getOrDefault(held.getKey(), 1.0);
            Map<Integer, Object> p = new LinkedHashMap<>();
            p.put(1, held.getKey());
            p.put(2, funds.get(held.getKey())[0]);
            p.put(3, held.getValue());
            p.put(4, round(held.getValue() * nav));
            p.put(5, round(held.getValue() * (nav - 1.0)));
            total += held.getValue() * nav;
            list.add(p);
        }
        Map<Integer, Object> result = new LinkedHashMap<>();
        String md5 = md5(list.toString());
        result.put(2, syncStatus);
        result.put(3, md5);
        if (md5.equals(oldMd5)) {
            result.put(1, 2);
            return result;
        }
        result.put(1, 1);
        result.put(4, round(total));
        result.put(5, 0.0);
        result.put(6, 0.0);
        result.put(7, list);
        return result;
    }

    /** Trades newest first, PAGE_SIZE a page, pages counted from 1. */
    private Map<Integer, Object> tradesPage(User user, int page) {
        List<Trade> newest = new ArrayList<>(user.trades);
        java.util.Collections.reverse(newest);
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(newest.size(), from + PAGE_SIZE); i++) {
            Trade t = newest.get(i);
            Map<Integer, Object> item = new LinkedHashMap<>();
            item.put(1, t.kind);
            item.put(2, funds.get(t.fund)[0] + (t.kind == 0 ? " 分红" : t.kind == 1 ? " 买入" : " 赎回"));
            item.put(3, String.format("%.2f份", t.shares));
            item.put(4, t.time);
            item.put(5, "成功");
            items.add(item);
        }
        Map<Integer, Object> result = new LinkedHashMap<>();
        result.put(1, page);
        result.put(2, from + PAGE_SIZE < newest.size());
        result.put(3, items);
        return result;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- msgpack: Value -> plain Java, and back ----

    static String str(Value v) {
        Object o = plain(v);
        return o == null ? null : o.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<Integer, Object> map(Value v) {
        Map<Integer, Object> out = new LinkedHashMap<>();
        Object o = plain(v);
        if (o instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) o).entrySet()) {
                out.put(((Number) e.getKey()).intValue(), e.getValue());
            }
        }
        return out;
    }

    static Object plain(Value v) {
        if (v == null || v.isNilValue()) {
            return null;
        }
        if (v.isBooleanValue()) {
            return v.asBooleanValue().getBoolean();
        }
        if (v.isIntegerValue()) {
            long l = v.asIntegerValue().getLong();
            return l == (int) l ? (Object) (int) l : (Object) l;
        }
        if (v.isFloatValue()) {
            return v.asFloatValue().getDouble();
        }
        if (v.isRawValue()) {
            return new String(v.asRawValue().getByteArray(), StandardCharsets.UTF_8);
        }
        if (v.isArrayValue()) {
            List<Object> list = new ArrayList<>();
            for (Value e : v.asArrayValue().getElementArray()) {
                list.add(plain(e));
            }
            return list;
        }
        Map<Object, Object> m = new LinkedHashMap<>();
        for (Map.Entry<Value, Value> e : v.asMapValue().entrySet()) {
            m.put(plain(e.getKey()), plain(e.getValue()));
        }
        return m;
    }

    static byte[] pack(Object o) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = MSGPACK.createPacker(out);
        write(packer, o);
        return out.toByteArray();
    }

    private static void write(Packer p, Object o) throws IOException {
        if (o == null) {
            p.writeNil();
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            int n = 0;
            for (Object v : m.values()) {
                n += v == null ? 0 : 1;
            }
            p.writeMapBegin(n);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (e.getValue() != null) {
                    write(p, e.getKey());
                    write(p, e.getValue());
                }
            }
            p.writeMapEnd();
        } else if (o instanceof List) {
            p.writeArrayBegin(((List<?>) o).size());
            for (Object e : (List<?>) o) {
                write(p, e);
            }
            p.writeArrayEnd();
        } else if (o instanceof Boolean) {
            p.write((boolean) (Boolean) o);
        } else if (o instanceof Integer) {
            p.write((int) (Integer) o);
        } else if (o instanceof Long) {
            p.write((long) (Long) o);
        } else if (o instanceof Double) {
            p.write((double) (Double) o);
        } else {
            p.write(o.toString());
        }
    }
}
