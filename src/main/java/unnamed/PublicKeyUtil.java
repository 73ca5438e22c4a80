/*
 * Loads a DER-encoded X.509 certificate from the app's files directory, takes its public key, and
 * uses that key to RSA-encrypt strings. The intended order is readPublicKeyBytes, then
 * parsePublicKey, then encryptWithPublicKey, and each step returns null when it fails. The
 * encrypted result is a lower-cased hex rendering of the given bytes followed directly by the
 * Base64 ciphertext.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 读取公钥文件，解析公钥并用于加密
 */
public class PublicKeyUtil {

    public static byte[] readPublicKeyBytes() {
        byte[] data = null;

        // 读取公钥文件
        File publicKeyFile = FileUtil.getPublicKeyFile();
        // Null is returned when there is no Context, when the file is missing, or when reading
        // fails.
        if (publicKeyFile != null) {
            if (publicKeyFile.exists()) {
                InputStream in = null;
                try {
                    in = new FileInputStream(publicKeyFile);
                    data = FileUtil.readStreamBytes(in);
                } catch (IOException e) {
                    Log.e("PublicKey", "can't open publickey file!", e);
                } finally {
                    ActivityUtils.closeQuietly(in);
                }
            }
        }

        return data;
    }


    /** @return 如果返回null, 那么可能是因为没有成功解析公钥 */
    public static PublicKey parsePublicKey(byte[] data) {
        PublicKey ret = null;

        if (data == null) {
            return ret;
        }

        // 解析DER
        if (data.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                InputStream in = new ByteArrayInputStream(data);
                // The bytes must form a whole certificate, not a bare key. A parse failure is
                // logged only in debug builds, through LogUtil.
                ret = cf.generateCertificate(in).getPublicKey();
            } catch (Exception e) {
                LogUtil.error("guang", e.toString());
            }
        }

        return ret;
    }

    /**
     * 公钥加密，RSA/ECB/PKCS1Padding算法
     * @param source 要加密的内容
     * @param key 公钥
     */
    private static byte[] rsaEncrypt(String source, PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher ci = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        ci.init(Cipher.ENCRYPT_MODE, key);
        // getBytes() uses the platform default charset. PKCS#1 v1.5 padding limits the input to
        // the key size in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input throws
        // IllegalBlockSizeException.
        byte[] enData = ci.doFinal(source.getBytes());
        return enData;
    }
    
    public static String encryptWithPublicKey(String source, PublicKey pubkey,byte[] hashkey){

        String value = null;
        
        try {
        	//源字符串RSA加密
        	byte[] enData = rsaEncrypt(source, pubkey); //1. rsa enc
            String base64DataString = Base64Util.encode(enData); //2.rsa base64encode
            String hexKey =HexUtils.toHexString(hashkey);//3.hashkey hex encode
            // No separator is used: the hex text is lower-cased and the Base64 ciphertext follows
            // it directly. Any exception above leaves value null.
            value =  hexKey.toLowerCase()+ base64DataString;
        } catch (Exception e) {
        	Log.e("EncrypDER","encry error!",e);
        }
        return value;
    }
}
