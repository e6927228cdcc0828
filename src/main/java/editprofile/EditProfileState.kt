/*
 * Holds the edit-profile screen's view state as a ViewState: loading and dialog flags, button
 * colors, profile data, username and phone fields, and the country picker list. The secondary
 * constructor fills only the profile and phone fields and sets everything else to fixed defaults.
 * Callers then derive changed states through copy.
 */
package editprofile

import androidx.compose.ui.graphics.Color
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileResponse

data class EditProfileState(
    var loading: Boolean,
    val keyboardVisibility: Boolean,
    val loginBtnEnable: Boolean,
    val loginBtnColorEnabled: Color,
    val loginBtnColorDisabled: Color,
    val profileColor: String?,
    val profileData: ProfileDetailsResponse?,
    val username: String?,
    val countryCode: String?,
    val msisdn: String?,
    val countryName: String?,
    val editProfileData: EditProfileResponse?,
    val showDeleteDialogStat: Boolean,
    val countryPicker: List<CountryDtoToUiModel>?

): ViewState {


    /**
     * Text fields default to empty strings rather than null. countryPicker starts as an empty
     * list, so lookups on it find nothing until a filled list is copied in.
     */
    constructor(
        profileColor: String? = null,
        profileData: ProfileDetailsResponse? = null,
        username: String? = "",
        countryCode: String? = "",
        msisdn: String? = "",
        countryName: String? = ""

    ) : this(
        loading = false,
        keyboardVisibility = false,
        loginBtnEnable = true,
        loginBtnColorEnabled = Color(0xFF910045),
        loginBtnColorDisabled = Color(0x80880F50),
        profileColor = profileColor,
        profileData = profileData,
        username = username,
        countryCode = countryCode,
        msisdn = msisdn,
        countryName = countryName,
        editProfileData = null,
        showDeleteDialogStat = false,
        countryPicker = listOf()
    )

    /**
     * Replaces the generated text with the same fields under the prefix "State".
     */
    override fun toString(): String =
        "State(loading=$loading, keyboardVisibility=$keyboardVisibility, loginBtnEnable=$loginBtnEnable, " +
            "loginBtnColorEnabled=$loginBtnColorEnabled, loginBtnColorDisabled=$loginBtnColorDisabled, " +
            "profileColor=$profileColor, profileData=$profileData, username=$username, " +
            "countryCode=$countryCode, msisdn=$msisdn, countryName=$countryName, " +
            "editProfileData=$editProfileData, showDeleteDialogStat=$showDeleteDialogStat, " +
            "countryPicker=$countryPicker)"

}
