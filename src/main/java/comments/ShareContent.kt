/*
 * Details action to share content, carrying its long URL.
 */
package comments

data class ShareContent(val longUrl: String) : DetailsAction()
