/*
 * Details action asking for content to be loaded by its id.
 */
package comments

data class GetContentDetails(val contentId: String) : DetailsAction()
