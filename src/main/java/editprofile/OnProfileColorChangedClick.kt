/*
 * Event carrying the selected profile color, held as a string.
 */
package editprofile

data class OnProfileColorChangedClick(var selectedColor: String) : EditScreenEvent()
