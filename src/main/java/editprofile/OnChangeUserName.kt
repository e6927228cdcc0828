/*
 * Event carrying a new user name for the edit screen.
 */
package editprofile

data class OnChangeUserName(var username: String) : EditScreenEvent()
