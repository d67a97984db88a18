/*
 * Encrypts and decrypts byte arrays and strings with AES, keyed by a SHA-256 hash of the bytes
 * KeyGenerator returns. The cipher mode lives in the shared companion field aesMode: GCM from API
 * 21, CBC below. encrypt draws a random IV, runs the cipher and puts the IV in front of the
 * result, and decrypt splits that IV off again. The Base64 helpers wrap both sides with UTF-16
 * text and NO_WRAP encoding, so output of encryptAndBase64Encode feeds decryptBase64Encoded. Data
 * must be decrypted under the same mode it was encrypted with.
 */
package com.gartevex.nativencrkeyption

import android.os.Build
import android.util.Base64
import com.gartevex.nativencrkeyption.KeyGenerator.EncryptionException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("SpellCheckingInspection")
public class Encrypter {
    companion object {
        private val AESMODE_CBC: String = "AES/CBC/PKCS7Padding"
        private val AESMODE_GCM: String = "AES/GCM/NoPadding"
        private val HASH_ALGORITHM: String = "SHA-256"
        private val RANDOM_ALGORITHM: String = "SHA1PRNG"
        private val AES_ALGORITHM: String = "AES"
        private val AES_TAG_LENGTH_BIT: Int = 128
        // GCM takes a 12-byte IV; the platform provider refuses any other length.
        private val GCM_IV_LENGTH: Int = 12


        /**
         * Chosen once when the companion is initialized and shared by every later call; only
         * useMode changes it.
         */
        private var aesMode: AESMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AESMode.GCM
            } else {
                AESMode.CBC
            }

        //get key by hashed generated base one
        @JvmStatic
        @Throws(EncryptionException::class, NoSuchAlgorithmException::class)
        private fun getKey(): SecretKeySpec {
            // Each call builds a new KeyGenerator, but the raw key is cached in KeyGenerator's
            // companion. Hashing always yields 32 bytes, so the AES key is 256-bit whatever the
            // raw key length.
            val key: ByteArray = KeyGenerator().getKey()
            val digest = MessageDigest.getInstance(HASH_ALGORITHM)
            digest.update(key, 0, key.size)
            val hashKey: ByteArray = digest.digest()
            return SecretKeySpec(hashKey, AES_ALGORITHM)
        }

        //need to be encrypted data
        @JvmStatic
        @Throws(EncryptionException::class)
        fun decrypt(decodedCipherData: ByteArray): ByteArray {
            // aesMode.toString() gives the transformation string, such as "AES/GCM/NoPadding".
            val cipher: Cipher = Cipher.getInstance(aesMode.toString())
            // Input must begin with the IV (12 bytes in GCM, cipher.blockSize = 16 for AES in CBC),
            // the layout encrypt writes. Input shorter than that makes arraycopy throw.
            val iv = ByteArray(if (aesMode == AESMode.GCM) GCM_IV_LENGTH else cipher.blockSize)
            System.arraycopy(decodedCipherData, 0, iv, 0, iv.size)
            val ivParameterSpec: IvParameterSpec
            val gcmParameterSpec: GCMParameterSpec
            // Both branches read the IV from the head of the input. GCM also needs the tag length,
            // which must match the 128 bits used in encrypt.
            when (aesMode) {
                AESMode.CBC -> {
                    ivParameterSpec = IvParameterSpec(iv)
                    cipher.init(Cipher.DECRYPT_MODE, getKey(), ivParameterSpec)
                }
                AESMode.GCM -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        gcmParameterSpec = GCMParameterSpec(
                            AES_TAG_LENGTH_BIT,
                            iv
                        )
                        cipher.init(Cipher.DECRYPT_MODE, getKey(), gcmParameterSpec)
                    } else {
                        throw UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode")
                    }                }
            }

            // For example, 44 input bytes in GCM give a 12-byte IV and 32 bytes of ciphertext, the
            // last 16 of them the tag, which doFinal checks.
            val dataWithoutIv = ByteArray(decodedCipherData.size - iv.size)
            System.arraycopy(
                decodedCipherData,
                iv.size,
                dataWithoutIv,
                0,
                dataWithoutIv.size
            )
            // A wrong key or altered data makes doFinal throw: a tag mismatch in GCM, or bad
            // padding in CBC.
            return cipher.doFinal(dataWithoutIv)
        }

        // Decode Base64 input, decrypt it and read the result as text
        @JvmStatic
        @Throws(EncryptionException::class)
        fun decryptBase64Encoded(base64EncodedData: String): String {
            val decodedCipherData: ByteArray =
                Base64.decode(base64EncodedData, Base64.NO_WRAP)
            // The text must be Base64 that Base64.decode accepts, and it must decode to IV plus
            // ciphertext as encrypt writes them.
            val singe = decrypt(decodedCipherData)
            // UTF-16 matches the charset encryptAndBase64Encode uses, so the original string comes
            // back.
            return String(
                singe,
                DEFAULT_CHARSET
            )
        }

        @JvmStatic
        @Throws(EncryptionException::class)
        fun encrypt(decodedData: ByteArray): ByteArray {
            val cipher: Cipher = Cipher.getInstance(aesMode.toString())

            // Every call draws a fresh IV, so encrypting the same input twice gives different
            // output.
            val secureRandom: SecureRandom = SecureRandom.getInstance(RANDOM_ALGORITHM)
            val iv = ByteArray(if (aesMode == AESMode.GCM) GCM_IV_LENGTH else cipher.blockSize)
            secureRandom.nextBytes(iv)

            // Built in both modes because its iv array sets the output layout below, even when GCM
            // initializes the cipher.
            val ivParameterSpec = IvParameterSpec(iv)
            val gcmParameterSpec: GCMParameterSpec
            when (aesMode) {
                AESMode.CBC -> {
                    cipher.init(Cipher.ENCRYPT_MODE, getKey(), ivParameterSpec)
                }
                AESMode.GCM -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        gcmParameterSpec = GCMParameterSpec(
                            AES_TAG_LENGTH_BIT,
                            iv
                        )
                        cipher.init(Cipher.ENCRYPT_MODE, getKey(), gcmParameterSpec)
                    } else {
                        throw UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode")
                    }                }
            }

            // GCM adds a 16-byte tag. CBC with PKCS7 pads up to a multiple of 16: 10 bytes become
            // 16, for 32 bytes in total with the IV.
            val encryptedData: ByteArray = cipher.doFinal(decodedData)

            // The output is the IV followed by the ciphertext. For example, 10 plaintext bytes in
            // GCM give 12 + 10 + 16 (tag) = 38 bytes.
            val encryptedDataWithIv = ByteArray(ivParameterSpec.iv.size +
                    encryptedData.size)
            System.arraycopy(
                ivParameterSpec.iv,
                0,
                encryptedDataWithIv,
                0,
                ivParameterSpec.iv
                    .size
            )
            System.arraycopy(
                encryptedData,
                0,
                encryptedDataWithIv,
                ivParameterSpec.iv.size,
                encryptedData.size
            )

            return encryptedDataWithIv
        }

        /**
         * Java's UTF-16 encoder writes a 2-byte byte-order mark first, so "ab" becomes 6 bytes
         * before encryption.
         */
        private val DEFAULT_CHARSET = Charset.forName("UTF-16")

        @JvmStatic
        @Throws(EncryptionException::class)
        fun encryptAndBase64Encode(data: String): String {
            // NO_WRAP keeps the Base64 output on one line with no line breaks, matching the flag
            // used when decoding.
            return Base64.encodeToString(
                encrypt(data.toByteArray(DEFAULT_CHARSET)),
                Base64.NO_WRAP
            )
        }

        /**
         * Below API 21 the call is ignored and the mode stays CBC. It returns the companion so
         * calls can chain, as in useMode(AESMode.CBC).encrypt(data).
         */
        @JvmStatic fun useMode(mode: AESMode): Companion {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                aesMode = mode
            }

            return this
        }
    }

    /**
     * Each constant's toString is the transformation string passed to Cipher.getInstance, so
     * changing it changes the cipher.
     */
    enum class AESMode {
        CBC {
            override fun toString(): String = AESMODE_CBC
        },
        GCM {
            override fun toString(): String = AESMODE_GCM
        }
    }
}
