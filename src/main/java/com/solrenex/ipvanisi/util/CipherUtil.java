package com.solrenex.ipvanisi.util;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class CipherUtil {
    private static final byte[] zeroIv = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0
    };


    /**
     * Hexadecimal characters array
     */
    private static final char[] hexDigits = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Flag for turning on debugging statements. Should be <tt>false</tt> in production.
     */
    public static boolean loggingEnabled = false;

    /**
     * Decrypts ciphertext using an AES cipher. The {@code sharedSecret} is used to generate a
     * symmetric key which is used with a null (zero) initialization vector to decrypt the {@code base64CipherText}.
     * <p>
     * The {@code base64CipherText} is expected to be in Base64 format. During decryption this
     * string is converted into an array of raw bytes before being decrypted.<br>
     * <tt>secret = sha256({@code sharedSecret})</tt><br>
     * <tt>cipher = aes-256-cbc-null-iv-pkcs7Padding(secret)</tt><br>
     * <tt>cleartext = cipher.decrypt({@code base64CipherText})</tt>
     *
     * @param sharedSecret        a password string
     * @param base64CipherText    the Base64 encoded ciphertext
     * @return the decrypted message
     * @throws GeneralSecurityException if the decryption fails
     */
    public static String decrypt(String sharedSecret, String base64CipherText) throws GeneralSecurityException {
        try {
            SecretKeySpec key = deriveKey(sharedSecret);
            Timber.d("base64EncodedCipherText: %s", base64CipherText);
            byte[] decodedCipherText = Base64.decode(base64CipherText, Base64.NO_WRAP);
            Timber.d("decodedCipherText: %s", decodedCipherText);
            byte[] decryptedBytes = decryptBytes(key, zeroIv, decodedCipherText);
            if (loggingEnabled) {
                Timber.d("decryptedBytes: %s", decryptedBytes);
            }
            String message = new String(decryptedBytes, "UTF-8");
            if (loggingEnabled) {
                Timber.d("message: %s", message);
            }
            return message;
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Encrypts {@code message} using an AES cipher. The {@code sharedSecret} is used to generate a
     * symmetric key which is used with a null (zero) initialization vector to encrypt the {@code message}.
     * <p>
     * The resulting ciphertext is converted into a Base64 string before being returned.
     * <tt>secret = sha256(sharedSecret)</tt>
     * <tt>cipher = aes-256-cbc-null-iv-pkcs7Padding(secret)</tt>
     * <tt>base64CipherText = cipher.encrypt(cleartext)</tt>
     *
     * @param sharedSecret a password string
     * @param message      the data to be encrypted
     * @return the ciphertext represented as a Base64 string
     * @throws GeneralSecurityException if the encryption fails
     */
    public static String encrypt(String sharedSecret, String message) throws GeneralSecurityException {
        try {
            SecretKeySpec key = deriveKey(sharedSecret);
            if (loggingEnabled) {
                Timber.d("message: %s", message);
            }
            byte[] encryptedBytes = encryptBytes(key, zeroIv, message.getBytes("UTF-8"));
            String base64EncodedCipherText = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            Timber.d("Base64.NO_WRAP: %s", base64EncodedCipherText);
            return base64EncodedCipherText;
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
            throw new GeneralSecurityException(e);
        }
    }

    @NonNull
    public static byte[] encryptBytes(SecretKeySpec key, byte[] ivBytes, byte[] cleartextBytes) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] cipherText = cipher.doFinal(cleartextBytes);
        Timber.d("cipherText: %s", cipherText);
        return cipherText;
    }

    @NonNull
    public static byte[] decryptBytes(SecretKeySpec key, byte[] ivBytes, byte[] cipherTextBytes) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decryptedBytes = cipher.doFinal(cipherTextBytes);
        if (loggingEnabled) {
            Timber.d("decryptedBytes: %s", decryptedBytes);
        }
        return decryptedBytes;
    }

    /**
     * Returns a hexadecimal encoded representation a byte[] array
     *
     * @param buf the byte array to be encoded
     * @return the hexadecimal encoded string
     */
    private static String toHex(byte[] buf) {
        String hex;
        char[] chars = new char[2 * buf.length];
        for (int i = 0; i < buf.length; ++i) {
            chars[2 * i] = hexDigits[(buf[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = hexDigits[buf[i] & 0x0F];
        }
        hex = new String(chars);
        return hex;
    }

    @NonNull
    private static SecretKeySpec deriveKey(String sharedSecret) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Generate a fixed length SHA-256 key from our shared secret
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] secretBytes = sharedSecret.getBytes("UTF-8");
        digest.update(secretBytes, 0, secretBytes.length);
        byte[] secretSha256 = digest.digest();
        logBytes("SHA-256 key ", secretSha256);
        SecretKeySpec key = new SecretKeySpec(secretSha256, "AES");
        return key;
    }

    /**
     * Print formatted byte[] if logging is enabled
     *
     * @param label   String label for log display
     * @param buf     byte array to display
     */
    private static void logBytes(String label, byte[] buf) {
        if (loggingEnabled) {
            Timber.d(label + "[" + buf.length + "] [" + toHex(buf) + "]");
        }
    }
}
