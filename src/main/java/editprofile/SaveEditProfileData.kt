/*
 * Event carrying all edited profile fields to save, each of which may be null.
 */
package editprofile

data class SaveEditProfileData(
    val countryCode:     String?,
    val countryName:     String?,
    val msisdn:          String?,
    val name:            String?,
    val profileBGColor:  String?
) : EditScreenEvent()
