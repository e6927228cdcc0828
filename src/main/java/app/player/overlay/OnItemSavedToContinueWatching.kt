/*
 * Data class that wraps a single item id string and extends CryptoHelper.
 */
package app.player.overlay

import base.CryptoHelper

data class OnItemSavedToContinueWatching(val itemId: String) : CryptoHelper()
