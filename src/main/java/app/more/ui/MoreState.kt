/*
 * Holds the More screen's view state as an immutable value. Every field has a default, so a state
 * can be built from only the parts known at that moment. It hand-writes the toString, equals and
 * hashCode that a data class would generate, so two states with equal fields compare equal and
 * hash alike.
 */
package app.more.ui

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.data.support_links.SupportLinksResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileResponse
import menu.MenuOption

class MoreState(
    val loading: Boolean = false,
    val startFreeTrialVisibility: Boolean = false,
    val options: List<MenuOption>? = null,
    val appVersionName: String = "2.8.0",
    val msisdn: String? = null,
    val profileData: ProfileDetailsResponse? = null,
    val username: String? = "",
    val countryCode: String? = null,
    val countryName: String? = null,
    val editProfileData: EditProfileResponse? = null,
    val profileColor: String? = null,
    val supportLink: SupportLinksResponse? = null
) : ViewState {
    /**
     * The text starts with "State" and not with the class name.
     */
    public override fun toString(): String =
        "State(loading=$loading, startFreeTrialVisibility=$startFreeTrialVisibility, options=$options, appVersionName=$appVersionName, msisdn=$msisdn, profileData=$profileData, username=$username, countryCode=$countryCode, countryName=$countryName, editProfileData=$editProfileData, profileColor=$profileColor, supportLink=$supportLink)"

    /**
     * Folds the twelve fields in declaration order with multiplier 31, using 0 for each null
     * field. For two fields a and b the pattern gives 31 * a.hashCode() + b.hashCode(); this
     * expression nests it eleven times.
     */
    public override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * loading.hashCode() + startFreeTrialVisibility.hashCode()) + (options?.hashCode() ?: 0)) + appVersionName.hashCode()) + (msisdn?.hashCode() ?: 0)) + (profileData?.hashCode() ?: 0)) + (username?.hashCode() ?: 0)) + (countryCode?.hashCode() ?: 0)) + (countryName?.hashCode() ?: 0)) + (editProfileData?.hashCode() ?: 0)) + (profileColor?.hashCode() ?: 0)) + (supportLink?.hashCode() ?: 0)

    /**
     * Checks the same twelve fields as hashCode, so equal states hash alike. Options compare by
     * list contents, so two lists holding equal options in the same order match.
     */
    public override fun equals(other: Any?): Boolean =
        this === other || (other is MoreState && loading == other.loading && startFreeTrialVisibility == other.startFreeTrialVisibility && options == other.options && appVersionName == other.appVersionName && msisdn == other.msisdn && profileData == other.profileData && username == other.username && countryCode == other.countryCode && countryName == other.countryName && editProfileData == other.editProfileData && profileColor == other.profileColor && supportLink == other.supportLink)
}
