/*
 * Part of the stand-in server (see StandInServer): binding a Taobao account to a loan (BindTbActivity). It hands
 * out its public key as a self-signed X.509 certificate (made once per process), takes the account with the
 * password encrypted by that key ("hex(certificate)" + base64(RSA/PKCS1)), checks it decrypts, and reports the
 * binding as logging on, then logged on at the next status query. The JDK's own RSA providers are named, as an app
 * test's classpath brings others.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

final class TaobaoRoutes {

    private static byte[] certificate;
    private static PrivateKey privateKey;
    static final Map<Long, String> bindings = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);

    private TaobaoRoutes() {
    }

    static void register(StandInServer s) {
        // The key pair is made ahead, in the background, so the first key request is answered at once.
        Thread maker = new Thread(() -> {
            try {
                certificate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        maker.setDaemon(true);
        maker.start();
        s.route("/kuaidai/api/publicKey", ex -> {
            try {
                ok(ex, "{\"pubKey\":\"" + Base64.getEncoder().encodeToString(certificate()) + "\"}");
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
            String prefix = hex(certificate());
            if (value == null || !value.startsWith(prefix)) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value.substring(prefix.length()))), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** A self-signed X.509 (v1) certificate of a new RSA key pair, DER-encoded by hand. */
    private static synchronized byte[] certificate() throws Exception {
        if (certificate == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            generator.initialize(1024);
            KeyPair pair = generator.generateKeyPair();
            byte[] sha256WithRsa = der(0x30, der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 11}), new byte[]{5, 0});
            byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 0x04, 0x03}), der(0x0c, "standin".getBytes("UTF-8")))));
            byte[] validity = der(0x30, der(0x17, "200101000000Z".getBytes("US-ASCII")), der(0x17, "491231235959Z".getBytes("US-ASCII")));
            byte[] tbs = der(0x30, der(0x02, new byte[]{1}), sha256WithRsa, name, validity, name, pair.getPublic().getEncoded());
            Signature signer = Signature.getInstance("SHA256withRSA", "SunRsaSign");
            signer.initSign(pair.getPrivate());
            signer.update(tbs);
            byte[] signature = signer.sign();
            byte[] bits = new byte[signature.length + 1];
            System.arraycopy(signature, 0, bits, 1, signature.length);
            certificate = der(0x30, tbs, sha256WithRsa, der(0x03, bits));
            privateKey = pair.getPrivate();
        }
        return certificate;
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = content.size();
        if (n < 0x80) {
            out.write(n);
        } else {
            int bytes = n < 0x100 ? 1 : n < 0x10000 ? 2 : 3;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(n >> (8 * i));
            }
        }
        out.write(content.toByteArray(), 0, n);
        return out.toByteArray();
    }

    private static String hex(byte[] data) {
        StringBuilder b = new StringBuilder();
        for (byte x : data) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }
}
