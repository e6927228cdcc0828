package encryption

import com.cisco.android.common.storage.filemanager.IFileManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class EncryptedFileManager constructor(val key: Key): IFileManager {

    private val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    // Writes the IV followed by the encrypted bytes
    override fun d(file: File, bytes: ByteArray) {
        // Each init in encrypt mode draws a fresh random IV, so the IV must be written before the
        // ciphertext for f to recover it.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedByteArray = cipher.doFinal(bytes)
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(cipher.iv)
        fileOutputStream.write(encryptedByteArray)
        fileOutputStream.close()

    }

    // Reads the IV from the first 16 bytes and decrypts the rest
    override fun f(file: File): ByteArray {
        // Files shorter than the 16-byte IV hold no ciphertext and decrypt to an empty array.
        val size = file.length().toInt()
        if (size < 16){
            return byteArrayOf()
        }

        // 32 KB read buffer
        val buffer = ByteArray(1024 * 32)
        val fileInputStream = FileInputStream(file)

        // read the IV
       fileInputStream.read(buffer, 0, 16)

        // IV length
        val staticSize = 16
        // Specify the IV
        val iv  = IvParameterSpec(buffer, 0, staticSize)
        // initalize the cipher
        cipher.init(Cipher.DECRYPT_MODE, key, iv)

        // Sized to the file length as a capacity hint; output is never longer than the input minus
        // the IV.
        val byteArray = ByteArrayOutputStream(size)

        var bytesRead = 0
        // loop until no more bytes are read
        while (fileInputStream.read(buffer).also{ bytesRead = it } > 0) {
            val result = cipher.update(buffer, 0, bytesRead)
            // update may produce no output yet
            if (result != null) {
                byteArray.write(result)
            }
        }
        fileInputStream.close()

        // finalize the last block and write it
        byteArray.write(cipher.doFinal())
        return byteArray.toByteArray()
    }
}
