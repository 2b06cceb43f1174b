// Stand-in for the crypto SDK's EncryptUtil (not served by any registry): JCE encryption, Base64 out.
package sdk.core.crypto.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtil {
    /** Encrypts data with the key and iv by the given transformation; the result Base64-encoded. */
    @JvmStatic
    fun encryptAndBase64(data: ByteArray, key: ByteArray, iv: ByteArray, transformation: String): ByteArray {
        // the JDK names AES's block padding PKCS5Padding
        val cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"))
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, transformation.substringBefore('/')), IvParameterSpec(iv))
        return Base64.encode(cipher.doFinal(data), Base64.DEFAULT)
    }
}
