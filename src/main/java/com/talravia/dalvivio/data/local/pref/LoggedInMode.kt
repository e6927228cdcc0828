/*
 * Login modes, each mapped to the integer code stored in preferences.
 */
package com.talravia.dalvivio.data.local.pref

import androidx.annotation.Keep

@Keep
enum class LoggedInMode constructor(val type: Int) {
    /**
     * Code 0 is also the preference default, so an unset mode reads as logged out; the codes are
     * explicit and do not follow declaration order.
     */
    LOGGED_IN_MODE_LOGGED_OUT(0),
    LOGGED_IN_MODE_FB(4),
    LOGGED_IN_MODE_MOBILE(3),
    LOGGED_IN_MODE_EMAIL(2);
}
