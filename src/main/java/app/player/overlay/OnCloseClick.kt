/*
 * Bundles a viewing Result with a close-type string, as a data class extending CryptoHelper.
 */
package app.player.overlay

import base.CryptoHelper

data class OnCloseClick(val viewRecordResult: Result, val closeType: String) :
    CryptoHelper()
