/*
 * Comments action requesting the next page for the given content id.
 */
package comments

data class GetNextPageOfComments(val contentId: String) : CommentAction()
