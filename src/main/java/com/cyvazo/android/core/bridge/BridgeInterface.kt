/*
 * Declares one operation that hands a BridgeFrameworkInfo to a caller-supplied callback.
 */
package com.cyvazo.android.core.bridge

import com.cyvazo.android.core.bridge.model.BridgeFrameworkInfo

interface BridgeInterface {

    fun obtainFrameworkInfo(callback: (BridgeFrameworkInfo) -> Unit)

}
