/*
 * Holds its target only weakly; get returns null once the target is collected.
 */
package com.peldalio.shared.securevault

import java.lang.ref.WeakReference

class Weak<T : Any>(referred: T) {
    private val weakRef = WeakReference(referred)

    fun get() = weakRef.get()
}
