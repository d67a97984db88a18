/*
 * Gets a key from the "native-keygen" library over JNI and caches it in a companion field, so
 * generation runs until it succeeds once. If generation fails, the native error code picks which
 * EncryptionException subclass to throw. getkey turns the same cached bytes into a lowercase hex
 * string and caches that as well. The library loads when the companion is initialized, before any
 * external method runs.
 */
package com.gartevex.nativencrkeyption

// 네이티브와 연동하기 위한 클래스
class KeyGenerator {
    @Throws(EncryptionException::class)
    fun getKey(): ByteArray {
        // If generate returns null, key stays null and the next call tries again.
        if (key == null) {
            key = generate()
        }
        // A null key means generation failed. Codes 1–7 give JniReflection, 8 memory, 9–10 file
        // operation, 11 data, 12 key data, 13 SQL store, and any other code the base type, each
        // with the native message.
        key ?: let {
            when (getError()) {
                1, 2, 3, 4, 5, 6, 7 -> throw EncryptionJniReflectionException(
                    getErrorString()
                )
                8 -> throw EncryptionNativeMemoryException(getErrorString())
                9, 10 -> throw EncryptionNativeFileOperationException(getErrorString())
                11 -> throw EncryptionDataException(getErrorString())
                12 -> throw EncryptionKeyDataException(getErrorString())
                13 -> throw EncryptionSqlStoreException(getErrorString())
                else -> throw EncryptionException(getErrorString())
            }
        }
        return key!!
    }

    @Throws(EncryptionException::class)
    fun getkey(): String {

        // Each byte is masked with 0xFF to drop the sign, so -1 becomes "ff", and single digits
        // get a leading zero, so 10 becomes "0a". The string is twice the key length.
        if (stringKey == null) {
            val keyByte = getKey()

            var keyInStr=""
            for (i in keyByte.indices) {
                if (Integer.toHexString((keyByte[i].toInt() and 0xFF)).length == 1) {
                    keyInStr =keyInStr + "0" + Integer.toHexString((keyByte[i].toInt() and  0xFF))

                } else {
                    keyInStr = keyInStr + Integer.toHexString((keyByte[i].toInt() and 0xFF))

                }
            }
            stringKey = keyInStr
        }

        return stringKey!!
    }

    open class EncryptionException(message: String) : RuntimeException(message)

    class EncryptionJniReflectionException(message: String) :
        EncryptionException(message)

    class EncryptionNativeMemoryException(message: String) : EncryptionException(message)

    class EncryptionNativeFileOperationException(message: String) :
        EncryptionException(message)

    class EncryptionDataException(message: String) : EncryptionException(message)

    class EncryptionKeyDataException(message: String) : EncryptionException(message)

    class EncryptionSqlStoreException(message: String) : EncryptionException(message)

    private companion object {
        private var key: ByteArray? = null
        private var stringKey: String? =null

        init {
            System.loadLibrary("native-keygen")
        }
    }

    private external fun generate(): ByteArray
    private external fun getError(): Int
    private external fun getErrorString(): String
}
