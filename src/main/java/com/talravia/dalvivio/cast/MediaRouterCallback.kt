/*
 * Receives media route selection and unselection events; both overrides have empty bodies, so
 * neither event does anything.
 */
package com.talravia.dalvivio.cast

import androidx.mediarouter.media.MediaRouter

class MediaRouterCallback : MediaRouter.Callback() {
    override fun onRouteSelected(
        router: MediaRouter,
        info: MediaRouter.RouteInfo
    ) {
    }

    override fun onRouteUnselected(
        router: MediaRouter,
        info: MediaRouter.RouteInfo
    ) {
    }

}
