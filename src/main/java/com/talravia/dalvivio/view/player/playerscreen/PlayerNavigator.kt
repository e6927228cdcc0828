/*
 * Callback that receives the player content once it has loaded, as a PlayerViewEntity.
 */
package com.talravia.dalvivio.view.player.playerscreen

interface PlayerNavigator {
    fun onGetContentDataSuccess(contentItem: PlayerViewEntity)
}
