package app.subscription.googleui

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the Google Play packages screen.
 */
sealed class PurchaseEvent : ViewEvent

/**
 * Loads the store packages together with their Play products.
 */
object LoadProductsEvent : PurchaseEvent()
