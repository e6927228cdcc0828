/*
 * Data class that wraps an Android Context and extends CryptoHelper.
 */
package app.player.overlay

import android.content.Context
import base.CryptoHelper

data class OnFullScreenClick(val context: Context) : CryptoHelper()
