/*
 * Part of the stand-in server (see StandInServer): binding a Taobao account to a loan (BindTbActivity). It hands
 * out its public key as an X.509 certificate (made once with the JDK's keytool), takes the account with the
 * password encrypted by that key ("hex(certificate)" + base64(RSA/PKCS1)), checks it decrypts, and reports the
 * binding as logging on, then logged on at the next status query.
 */
package server;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

final class TaobaoRoutes {

    private static Certificate certificate;
    private static PrivateKey privateKey;
    static final Map<Long, String> bindings = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);

    private TaobaoRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/kuaidai/api/publicKey", ex -> {
            try {
                ok(ex, "{\"pubKey\":\"" + Base64.getEncoder().encodeToString(certificate().getEncoded()) + "\"}");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        s.route("/kuaidai/api/taobao/info", ex -> ok(ex, "{\"cssUrl\":\"http://" + ex.header("Host") + "/kuaidai/taobao/login.css\"}"));
        s.route("/kuaidai/taobao/login.css", ex -> ex.sendText(200, "text/css", "body{margin:0}"));
        s.route("/kuaidai/api/taobao/bind", ex -> {
            String password = decrypt(ex.param("pwdCipher"));
            if (password == null) {
                ok(ex, "{\"id\":0,\"status\":\"PubKeyError\",\"message\":\"\"}");
            } else if (password.isEmpty() || ex.param("account") == null || ex.param("aid") == null) {
                ok(ex, "{\"id\":0,\"status\":\"Error\",\"message\":\"账号或密码错误\"}");
            } else {
                long id = nextId.getAndIncrement();
                bindings.put(id, ex.param("aid") + "/" + ex.param("account"));
                ok(ex, "{\"id\":" + id + ",\"status\":\"Logining\",\"message\":\"登录中\"}");
            }
        });
        s.route("/kuaidai/api/taobao/bind/status", ex -> {
            String id = ex.param("id");
            boolean known = id != null && id.matches("\\d+") && bindings.containsKey(Long.parseLong(id));
            ok(ex, "{\"id\":" + (known ? id : "0") + ",\"status\":\"" + (known ? "Logoned" : "Error")
                    + "\",\"message\":\"" + (known ? "" : "没有该绑定") + "\"}");
        });
    }

    private static void ok(StandInServer.Exchange ex, String data) throws java.io.IOException {
        ex.sendJson("{\"status\":1,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** The password of an "hex(certificate)base64(cipher)" value, or null if it is not for this key. */
    private static String decrypt(String value) {
        try {
            String prefix = hex(certificate().getEncoded());
            if (value == null || !value.startsWith(prefix)) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value.substring(prefix.length()))), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized Certificate certificate() throws Exception {
        if (certificate == null) {
            File store = File.createTempFile("standin-key", ".p12");
            store.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=standin",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            p.waitFor();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(Files.newInputStream(store.toPath()), "standin".toCharArray());
            certificate = ks.getCertificate("standin");
            privateKey = (PrivateKey) ks.getKey("standin", "standin".toCharArray());
            store.delete();
        }
        return certificate;
    }

    private static String hex(byte[] data) {
        StringBuilder b = new StringBuilder();
        for (byte x : data) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }
}
