/*
 * Wraps the private preferences file opened in init as a SharedPreferences whose keys and values
 * are stored AES-encrypted. init loads or creates a raw AES key and keeps it in secretKey; the key
 * is stored in Base64 in the same file, under a name derived by derivePassword. encrypt and
 * decrypt then use that key for every read and write. Writes go through EncryptedEditor or put,
 * which store every type as an encrypted string, and the typed getters decrypt and parse it back.
 * Listener registration passes straight to the underlying file, so listeners receive the stored,
 * encrypted keys.
 */
package encryptedprefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class PrefsWrapper(context: Context) : SharedPreferences {
    /**
     * The underlying file; EncryptedEditor also writes into it through delegate.edit().
     */
    val delegate: SharedPreferences
    /**
     * Raw AES key bytes: 32, 24 or 16 of them, depending on which key size init accepted.
     */
    val secretKey: ByteArray

    init {
        delegate = context.getSharedPreferences("fn", Context.MODE_PRIVATE)
        try {
            val passwordAlias: String = derivePassword(context)
            // The key entry itself is plain Base64 under the derived alias and is not passed
            // through encrypt.
            var secretString: String? = delegate.getString(passwordAlias, null)
            // First use: generate the strongest supported AES key and store it.
            if (secretString == null) {
                val random = SecureRandom()
                val keyGen = KeyGenerator.getInstance("AES")
                try {
                    // Falls back to 192 bits and then 128 bits if a size is rejected; a failure at
                    // 128 reaches the outer catch.
                    keyGen.init(256, random)
                } catch (e: Exception) {
                    try {
                        keyGen.init(192, random)
                    } catch (e2: Exception) {
                        keyGen.init(128, random)
                    }
                }
                val key = keyGen.generateKey()
                val encoded = key.encoded
                // These flags must match the ones used to decode below, or the bytes read back
                // would differ.
                secretString = Base64.encodeToString(encoded, Base64.NO_PADDING or Base64.NO_WRAP)
                val editor = delegate.edit()
                editor?.let {
                    // apply writes asynchronously, but this instance already holds secretString in
                    // memory and does not wait for the write.
                    it.putString(passwordAlias, secretString)?.apply()
                }

            }
            secretKey = Base64.decode(secretString, Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure, including from derivePassword or key generation, makes construction
            // throw IllegalStateException wrapping the cause.
            throw IllegalStateException(e)
        }
    }

    /**
     * Returns the input unchanged when Base64 decoding or decryption fails, so text that was never
     * encrypted reads back as it is; callers cannot tell the two cases apart.
     */
    fun decrypt(input: String): String {
        return try {
            // Must use the same transformation string as encrypt, since mode and padding are left
            // to the provider default for "AES".
            val cipher = Cipher.getInstance("AES")
            val key = SecretKeySpec(secretKey, "AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val encryptedBytes = Base64.decode(input, Base64.NO_PADDING or Base64.NO_WRAP)
            val decrypted = cipher.doFinal(encryptedBytes)
            String(decrypted, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            input
        }
    }

    /**
     * Uses the same fallback as decrypt: on failure the plain input is returned, and it is then
     * stored as it is.
     */
    fun encrypt(input: String): String {
        return try {
            val cipher = Cipher.getInstance("AES")
            val key = SecretKeySpec(secretKey, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val cipherText = cipher.doFinal(input.toByteArray(Charset.forName("UTF-8")))
            // Only the ciphertext is kept, so decrypt initialises the cipher with the key alone.
            Base64.encodeToString(cipherText, Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            input
        }
    }

    // Derives the preference key under which the AES key is stored, salted with the device's ANDROID_ID.
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun derivePassword(context: Context): String {
        val passwordChar = "PASSWORD_PLACEHOLDER".toCharArray()
        // If ANDROID_ID changes, a different alias is derived, the old key entry is no longer
        // found, and init generates a new key, so earlier entries no longer decrypt.
        val salt: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Uses 1000 PBKDF2 iterations to produce 256 bits; the alias is those 32 bytes in Base64
        // without padding, which is 43 characters.
        val spec: PBEKeySpec = PBEKeySpec(passwordChar, salt.toByteArray(Charsets.UTF_8), 1000, 256)
        val secretKeyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val secretKey: SecretKey = secretKeyFactory.generateSecret(spec)
        val encoded: ByteArray = secretKey.encoded
        return Base64.encodeToString(encoded, Base64.NO_PADDING or Base64.NO_WRAP)
    }

    override fun contains(key: String): Boolean {
        // Lookup relies on encrypt returning the same string for the same key every time.
        val encryptedKey = encrypt(key)
        return delegate.contains(encryptedKey)
    }

    /**
     * Each supported type is encrypted and applied through its own editor. Null values and types
     * other than String, Int, Long, Float and Boolean write nothing.
     */
    fun put(key: String, value: Any?) {
        val editor: SharedPreferences.Editor = delegate.edit()
        when (value) {
            is String -> {
                val encEditor = delegate.edit()
                encEditor?.putString(encrypt(key), encrypt(value))?.apply()
            }

            is Int -> {
                val encEditor = delegate.edit()
                encEditor?.putString(encrypt(key), encrypt(value.toString()))?.apply()
            }

            is Long -> {
                val encEditor = delegate.edit()
                encEditor?.putString(encrypt(key), encrypt(value.toString()))?.apply()
            }

            is Float -> {
                val encEditor = delegate.edit()
                encEditor?.putString(encrypt(key), encrypt(value.toString()))?.apply()
            }

            is Boolean -> {
                val encEditor = delegate.edit()
                encEditor?.putString(encrypt(key), encrypt(value.toString()))?.apply()
            }

        }
        editor.apply()
    }

    override fun edit(): SharedPreferences.Editor {
        return EncryptedEditor(this)
    }

    /**
     * Every value comes back as a String, including numbers and booleans, and a string set comes
     * back as its toString text. Entries that fail decryption keep their stored text, the stored
     * AES key entry among them.
     */
    override fun getAll(): MutableMap<String, *> {
        val encryptedMap = delegate.all
        val decryptedMap: MutableMap<String, Any?> = HashMap(encryptedMap.size)
        for ((key, value) in encryptedMap) {
            try {
                val decryptedKey = decrypt(key)
                val decryptedValue = decrypt(value.toString())
                decryptedMap[decryptedKey] = decryptedValue
            } catch (e: Exception) {
            }
        }
        return decryptedMap
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        try {
            val encryptedKey = encrypt(key)
            val encryptedValue: String? = delegate.getString(encryptedKey, null)
            if (encryptedValue == null) {
                return defValue
            }
            val decryptedValue = decrypt(encryptedValue)
            // toBoolean never throws: any text other than "true", ignoring case, reads as false.
            return decryptedValue.toBoolean()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        try {
            val encryptedKey = encrypt(key)
            val encryptedValue: String? = delegate.getString(encryptedKey, null)
            if (encryptedValue == null) {
                return defValue
            }
            val decryptedValue = decrypt(encryptedValue)
            // A parse failure is rethrown as ClassCastException, matching how SharedPreferences
            // getters signal a value of the wrong type; for example, a float read of a key written
            // with putString("x") throws.
            return decryptedValue.toFloat()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        try {
            val encryptedKey = encrypt(key)
            val encryptedValue: String? = delegate.getString(encryptedKey, null)
            if (encryptedValue == null) {
                return defValue
            }
            val decryptedValue = decrypt(encryptedValue)
            // Example: putLong(k, 5000000000) stores "5000000000", which toInt cannot parse, so
            // getInt throws ClassCastException. putInt(k, 42) read with getLong returns 42L.
            return decryptedValue.toInt()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        try {
            val encryptedKey = encrypt(key)
            val encryptedValue: String? = delegate.getString(encryptedKey, null)
            if (encryptedValue == null) {
                return defValue
            }
            val decryptedValue = decrypt(encryptedValue)
            return decryptedValue.toLong()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getString(key: String?, defValue: String?): String? {
        val encryptedKey = key?.let { encrypt(it) }
        val encryptedValue: String? = delegate.getString(encryptedKey, null)
        // A missing entry yields defValue; a present entry yields its decrypted text, or its
        // stored text if decryption fails.
        return encryptedValue?.let { decrypt(it) } ?: defValue
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        val encryptedKey = key?.let { encrypt(it) }
        val encryptedSet = delegate.getStringSet(encryptedKey, null) ?: return defValues
        val decryptedSet: MutableSet<String> = HashSet(encryptedSet.size)
        // Elements are decrypted one by one, so an element that fails comes back in its stored
        // form while the others decrypt.
        for (encryptedValue in encryptedSet) {
            val decryptedValue = decrypt(encryptedValue)
            decryptedSet.add(decryptedValue)
        }
        return decryptedSet
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
