package accountsetting

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the account settings screen.
 */
sealed class AccountSettingEvent : ViewEvent

/** Loads the profile details the screen shows. */
object OnLoadAccountSettings : AccountSettingEvent()

/** Clears the stored user and sends the logout effect. */
object OnLogout : AccountSettingEvent()

/** Fetches the key that the secure cancel request needs. */
object OnCancelKeyRequested : AccountSettingEvent()

/** Sends the secure cancel request. */
object OnCancelSubscription : AccountSettingEvent()

/** Shows the cancel dialog. */
object OnShowDialog : AccountSettingEvent()

/** Hides the cancel dialog. */
object OnDismissDialog : AccountSettingEvent()

/** The notifications switch was turned on (true) or off (false). */
data class OnNotificationChanged(val checked: Boolean) : AccountSettingEvent()
