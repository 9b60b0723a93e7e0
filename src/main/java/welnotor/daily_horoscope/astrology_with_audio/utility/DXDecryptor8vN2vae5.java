/*
 * Decrypts a Base64 string with RC4 in two stages. The fixed key kp first decrypts an embedded
 * Base64 blob into a working key, and that working key then decrypts the input. The resulting
 * bytes become a String in the platform default charset.
 */
package welnotor.daily_horoscope.astrology_with_audio.utility;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class DXDecryptor8vN2vae5 {

    static String algo = "ARCFOUR";
    static String kp = "jlqa6dnD5feRRAcX";

    public static String decode(String in) {
        String res = "";
        try {
            Cipher cipher = Cipher.getInstance(algo);
            // First decrypt the real key, then use it to decrypt the input
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kp.getBytes(), algo));
            byte[] bb = cipher.doFinal(Base64.decode("gWXqX/5Ux50Q+nq8kRFszQ==", Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bb, algo));
            byte[] udecodedBytes = cipher.doFinal(Base64.decode(in, Base64.DEFAULT));
            res = new String(udecodedBytes);
        } catch (Exception e) {
        }
        return res;
    }
}
