package more

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the more screen. Left open because the item-click event lives in app.more.ui.
 */
abstract class MoreEvent : ViewEvent

/**
 * Sent once by the view model at construction; builds the menu state.
 */
object OnScreenOpened : MoreEvent()

/**
 * Clears the stored user and sends the logout effect.
 */
object OnLogout : MoreEvent()

/**
 * Fetches the support links and stores them in the state.
 */
object OnLoadSupportLinks : MoreEvent()
