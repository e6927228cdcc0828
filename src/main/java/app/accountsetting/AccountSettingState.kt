/*
 * Holds the account-settings screen state in read-only fields: a loading flag, profile and
 * subscription data, dialog, navigation and button flags, payment fields, and isVerified, which is
 * false unless passed. As a data class it gets copy, and equality compares every constructor
 * field, isVerified included.
 */
package app.accountsetting

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import payment.PaymentNameInfo

data class AccountSettingState(
    val loading: Boolean,
    val accountSettingData: ProfileDetailsResponse?,
    val subscribedPackage: PaymentNameInfo?,
    val passwordTitleState: Boolean?,
    val showDialogStat: Boolean,
    val showDeleteDialogStat: Boolean,
    val navigateToGoogle: Boolean,
    val showCancelBtn: Boolean,
    val notificationBtn: Boolean,
    val paymentExpirationDate: String?,
    val paymentMethode: String?,
    /** Set after the cancel key step: the profile's payment type is 2 or 3. */
    val isVerified: Boolean = false
) : ViewState {
    /**
     * The text is labelled State and leaves out isVerified, so two states that differ only in
     * isVerified print the same.
     */
    override fun toString(): String =
        "State(loading=$loading, accountSettingData=$accountSettingData, subscribedPackage=$subscribedPackage, " +
            "passwordTitleState=$passwordTitleState, showDialogStat=$showDialogStat, " +
            "showDeleteDialogStat=$showDeleteDialogStat, navigateToGoogle=$navigateToGoogle, " +
            "showCancelBtn=$showCancelBtn, notificationBtn=$notificationBtn, " +
            "paymentExpirationDate=$paymentExpirationDate, paymentMethode=$paymentMethode)"
}
