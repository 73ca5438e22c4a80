/*
 * Part of the stand-in server (see StandInServer): the account server of the login/register SDK (unnamed.LoginApi).
 * Requests are JSON objects of strings; answers are {"code":0|n,"error":"...",...}, code 0 meaning success.
 * Accounts, SMS codes and one-time tickets ("tips") live in memory; sent SMS codes and mails go to an outbox.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class LoginRoutes {

    static final class Account {
        long uid;
        String userId = UUID.randomUUID().toString().replace("-", "");
        String name = "";
        String mob = "";
        String email = "";
        String password = "";
        String token = "";
        String refreshToken = "";
        String lastLoginTime = "";
        final List<String> thirdParty = new CopyOnWriteArrayList<>();
    }

    static final List<Account> accounts = new CopyOnWriteArrayList<>();
    /** Phone -> the last SMS code sent to it. */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Ticket -> the phone it verified (register) or "uid:N" (choosing one of several accounts). */
    static final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** What was sent out: "sms:PHONE:CODE" or "mail:ADDRESS:TICKET". */
    static final List<String> outbox = new CopyOnWriteArrayList<>();
    static final AtomicLong nextUid = new AtomicLong(10001);
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/login_api/all", ex -> {
            Map<String, String> in = body(ex);
            String user = nz(in.get("username"));
            List<Account> found = new ArrayList<>();
            for (Account a : accounts) {
                if (!user.isEmpty() && (user.equals(a.name) || user.equals(a.mob) || user.equalsIgnoreCase(a.email))) {
                    found.add(a);
                }
            }
            if (found.isEmpty()) {
                fail(ex, 1001, "账号不存在");
                return;
            }
            found.removeIf(a -> !a.password.equalsIgnoreCase(nz(in.get("password"))));
            if (found.isEmpty()) {
                fail(ex, 1002, "密码错误");
                return;
            }
            sendUsers(ex, found);
        });
        s.route("/login_api/uid", ex -> {
            Map<String, String> in = body(ex);
            String owner = tickets.remove(nz(in.get("tips")));
            Account a = owner == null || !owner.startsWith("uid:") ? null : byUid(Long.parseLong(owner.substring(4)));
            if (a == null || !a.token.equals(in.get("token"))) {
                fail(ex, 1003, "登录凭证无效");
                return;
            }
            sendUsers(ex, List.of(a));
        });
        s.route("/login_api/thirdParty", ex -> {
            Map<String, String> in = body(ex);
            String source = nz(in.get("sourceAccount"));
            if (source.isEmpty() || nz(in.get("sourceSystem")).isEmpty()) {
                fail(ex, 1004, "第三方账号无效");
                return;
            }
            String key = in.get("sourceSystem") + ":" + source;
            List<Account> bound = new ArrayList<>();
            for (Account a : accounts) {
                if (a.thirdParty.contains(key)) {
                    bound.add(a);
                }
            }
            if (bound.isEmpty()) {
                Account a = newAccount();
                a.thirdParty.add(key);
                bound.add(a);
            }
            sendUsers(ex, bound);
        });
        s.route("/register_api/sendVerCode", ex -> {
            String mob = nz(body(ex).get("mob"));
            if (!mob.matches("1\\d{10}")) {
                fail(ex, 2001, "手机号无效");
            } else if (byMob(mob) != null) {
                fail(ex, 2002, "该手机号已注册");
            } else {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                smsCodes.put(mob, code);
                outbox.add("sms:" + mob + ":" + code);
                ex.sendJson("{\"code\":0,\"error\":\"\"}");
            }
        });
        s.route("/register_api/verifyCode", ex -> verify(ex, false));
        s.route("/resetPwdByMob_api/verifyCode", ex -> verify(ex, true));
        s.route("/register_api/result", ex -> {
            Map<String, String> in = body(ex);
            String mob = tickets.get(nz(in.get("tips")));
            if (mob == null || !mob.equals(in.get("mob")) || byMob(mob) != null) {
                fail(ex, 2004, "注册凭证无效");
            } else if (nz(in.get("password")).isEmpty()) {
                fail(ex, 2005, "密码不能为空");
            } else {
                tickets.remove(in.get("tips"));
                Account a = newAccount();
                a.mob = mob;
                a.password = in.get("password");
                sendUsers(ex, List.of(a));
            }
        });
        s.route("/resetPwdByMail_api/sendMail", ex -> {
            String mail = nz(body(ex).get("mail"));
            Account a = null;
            for (Account x : accounts) {
                if (!mail.isEmpty() && mail.equalsIgnoreCase(x.email)) {
                    a = x;
                }
            }
            if (a == null) {
                fail(ex, 3001, "该邮箱未绑定账号");
            } else {
                String ticket = UUID.randomUUID().toString();
                tickets.put(ticket, "uid:" + a.uid);
                outbox.add("mail:" + mail + ":" + ticket);
                ex.sendJson("{\"code\":0,\"error\":\"\"}");
            }
        });
    }

    /** Checks the SMS code last sent to the phone; on success hands out a ticket for setting the password. */
    private static void verify(StandInServer.Exchange ex, boolean reset) throws IOException {
        Map<String, String> in = body(ex);
        String mob = nz(in.get("mob"));
        String sent = smsCodes.get(mob);
        if (sent == null || !sent.equals(in.get("code")) || reset != (byMob(mob) != null)) {
            fail(ex, 2003, "验证码错误");
            return;
        }
        smsCodes.remove(mob);
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, mob);
        ex.sendJson("{\"code\":0,\"error\":\"\",\"data\":{\"tips\":" + str(ticket) + "}}");
    }

    static Account newAccount() {
        Account a = new Account();
        a.uid = nextUid.getAndIncrement();
        accounts.add(a);
        return a;
    }

    private static Account byMob(String mob) {
        for (Account a : accounts) {
            if (a.mob.equals(mob)) {
                return a;
            }
        }
        return null;
    }

    private static Account byUid(long uid) {
        for (Account a : accounts) {
            if (a.uid == uid) {
                return a;
            }
        }
        return null;
    }

    /** Signs each account in (new tokens) and answers with the list; each entry carries a ticket to pick it by. */
    private static void sendUsers(StandInServer.Exchange ex, List<Account> list) throws IOException {
        StringBuilder sb = new StringBuilder("{\"code\":0,\"error\":\"\",\"users\":[");
        String first = null;
        for (Account a : list) {
            a.token = UUID.randomUUID().toString().replace("-", "");
            a.refreshToken = UUID.randomUUID().toString().replace("-", "");
            first = first == null ? a.token : first;
            String tips = UUID.randomUUID().toString();
            tickets.put(tips, "uid:" + a.uid);
            sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",")
                    .append("{\"account\":").append(str(a.name)).append(",\"mobNum\":").append(str(a.mob))
                    .append(",\"activateSMS\":").append(!a.mob.isEmpty()).append(",\"email\":").append(str(a.email))
                    .append(",\"activateEmail\":").append(!a.email.isEmpty()).append(",\"lastLoginTime\":")
                    .append(str(a.lastLoginTime)).append(",\"token\":").append(str(a.token))
                    .append(",\"refreshToken\":").append(str(a.refreshToken)).append(",\"tips\":").append(str(tips))
                    .append(",\"uid\":").append(a.uid).append(",\"userId\":").append(str(a.userId)).append('}');
            a.lastLoginTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        }
        ex.http.getResponseHeaders().set("X-Access-Token", first);
        ex.sendJson(sb.append("]}").toString());
    }

    private static void fail(StandInServer.Exchange ex, int code, String error) throws IOException {
        ex.sendJson("{\"code\":" + code + ",\"error\":" + str(error) + "}");
    }

    private static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    static String str(String s) {
        return StandInServer.json(s);
    }

    /** Reads a flat JSON object whose values are strings (what the SDK posts). */
    static Map<String, String> body(StandInServer.Exchange ex) {
        String s = new String(ex.body, StandardCharsets.UTF_8);
        Map<String, String> out = new HashMap<>();
        int[] pos = {s.indexOf('{') + 1};
        while (pos[0] > 0 && pos[0] < s.length()) {
            int q = s.indexOf('"', pos[0]);
            if (q < 0) {
                break;
            }
            pos[0] = q + 1;
            String key = readString(s, pos);
            pos[0] = s.indexOf('"', s.indexOf(':', pos[0])) + 1;
            if (pos[0] == 0) {
                break;
            }
            out.put(key, readString(s, pos));
        }
        return out;
    }

    private static String readString(String s, int[] pos) {
        StringBuilder sb = new StringBuilder();
        int i = pos[0];
        for (; i < s.length() && s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                char e = s.charAt(++i);
                if (e == 'u') {
                    sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
