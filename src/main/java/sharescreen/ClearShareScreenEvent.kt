package sharescreen

import com.talravia.dalvivio.base.ViewEvent

/**
 * Asks the share screen view model to clear the screen back to its defaults.
 */
object ClearShareScreenEvent : ViewEvent
