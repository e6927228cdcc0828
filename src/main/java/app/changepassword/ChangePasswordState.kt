/*
 * Holds the change-password screen's view state. passwordTitleState chooses reset mode (true) or
 * set mode (false or null), loading drives the button's spinner, and the button's enabled flag and
 * colours are fixed values. equals, hashCode and toString are written by hand over all five
 * values, so two states with the same mode and loading flag compare equal and hash alike.
 */
package app.changepassword

import androidx.compose.ui.graphics.Color
import com.talravia.dalvivio.base.ViewState

class ChangePasswordState(
    val passwordTitleState: Boolean? = false,
): ViewState{
    /**
     * This is the only mutable field, and it is set after construction rather than passed in.
     */
    var loading: Boolean = false
    val changePassBtnEnable: Boolean = true
    val changePassBtnColorEnabled: Color = Color(0xFF910045)
    val changePassBtnColorDisabled: Color = Color(0x80880F50)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordState) return false
        if (loading != other.loading) return false
        if (changePassBtnEnable != other.changePassBtnEnable) return false
        if (changePassBtnColorEnabled != other.changePassBtnColorEnabled) return false
        if (changePassBtnColorDisabled != other.changePassBtnColorDisabled) return false
        if (passwordTitleState != other.passwordTitleState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = 31 * result + changePassBtnEnable.hashCode()
        result = 31 * result + changePassBtnColorEnabled.hashCode()
        result = 31 * result + changePassBtnColorDisabled.hashCode()
        result = 31 * result + (passwordTitleState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "State(loading=$loading, changePassBtnEnable=$changePassBtnEnable, changePassBtnColorEnabled=$changePassBtnColorEnabled, changePassBtnColorDisabled=$changePassBtnColorDisabled, passwordTitleState=$passwordTitleState)"
    }


}
