/*
 * Implements SharedPreferences.Editor by encrypting each key and value through the owning
 * PrefsWrapper before writing to that wrapper's underlying editor. Ints, longs, floats and
 * booleans are stored as encrypted strings from toString, so PrefsWrapper's typed getters must
 * parse them back. Nothing reaches storage until commit or apply is called on the delegate.
 */
package encryptedprefs

import android.content.SharedPreferences

class EncryptedEditor(val _context: PrefsWrapper) : SharedPreferences.Editor {
    /**
     * Created once per EncryptedEditor, so all puts accumulate in this one delegate editor until
     * commit or apply.
     */
    val _delegate: SharedPreferences.Editor = _context.delegate.edit()

    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        // A null key or value is passed through as null rather than encrypted.
        val encryptedKey = key?.let { _context.encrypt(it) }
        val encryptedValue = value?.let { _context.encrypt(it) }
        _delegate.putString(encryptedKey, encryptedValue)
        return this
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        // values!! throws NullPointerException for a null set; each element is encrypted on its
        // own.
        val encryptedSet: MutableSet<String> = HashSet(values!!.size)
        for (value in values) {
            encryptedSet.add(_context.encrypt(value))
        }
        val encryptedKey = _context.encrypt(key)
        _delegate.putStringSet(encryptedKey, encryptedSet)
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        val encryptedKey = _context.encrypt(key)
        val encryptedValue = _context.encrypt(value.toString())
        // Stored with putString, not putInt, so the underlying file holds only strings; for
        // example, 42 is stored as the encrypted text "42".
        _delegate.putString(encryptedKey, encryptedValue)
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        val encryptedKey = _context.encrypt(key)
        val encryptedValue = _context.encrypt(value.toString())
        _delegate.putString(encryptedKey, encryptedValue)
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        val encryptedKey = _context.encrypt(key)
        val encryptedValue = _context.encrypt(value.toString())
        _delegate.putString(encryptedKey, encryptedValue)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        val encryptedKey = _context.encrypt(key)
        val encryptedValue = _context.encrypt(value.toString())
        _delegate.putString(encryptedKey, encryptedValue)
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        // Removal finds the entry only if encrypt maps the same key to the same text that was used
        // when it was written.
        val encryptedKey = _context.encrypt(key)
        _delegate.remove(encryptedKey)
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        _delegate.clear()
        return this
    }

    override fun commit(): Boolean {
        // Returns the delegate's result, which comes from a synchronous write; apply below writes
        // asynchronously and reports nothing.
        return _delegate.commit()
    }

    override fun apply() {
        _delegate.apply()
    }

}
