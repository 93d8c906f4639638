/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils.rsaUtils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request fields under the project's public key (RSA/ECB/PKCS1Padding; the
 * result is Base64 without line breaks).
 */
public class MyRsaUtils {

    private static final String TAG = "MyRsaUtils";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /** Base64 of the X.509 (SubjectPublicKeyInfo) DER of the project's RSA public key. */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9Sq68z6p7sZbpzZfkx/FtqQGK+NB4lVAlD7H0ktK85HgapP3SDkUci65Z0uLVH7OWoNvPI5SFPk0uk9r+bxla3bBI/a4JH4zplzXwqkXspbjXK5XYvOPyK/kjvKU5eBtoCfwSmCPZNk+MY347PnmmtJ4WKNjS5iG0eiAV5BL/YwIDAQAB";

    private static PublicKey sPublicKey;

    private MyRsaUtils() {
    }

    /**
     * Encrypts the UTF-8 bytes of the text. Text longer than one RSA block (key size in bytes
     * minus 11) is encrypted block by block and the ciphertexts are joined. Null or empty text,
     * or a failure, gives "".
     */
    public static String encryptByPublic(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            PublicKey key = publicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = text.getBytes(Charset.forName("UTF-8"));
            int block = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                byte[] encrypted = cipher.doFinal(data, offset, Math.min(block, data.length - offset));
                out.write(encrypted, 0, encrypted.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            Log.e(TAG, "RSA encryption failed", e);
            return "";
        }
    }

    private static synchronized PublicKey publicKey() throws GeneralSecurityException {
        if (sPublicKey == null) {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sPublicKey;
    }
}
