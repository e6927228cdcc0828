/*
 * Request to fetch the comments of the content with contentId.
 */
package comments

public data class GetContentComments(
    public val contentId: String,
) : CommentAction()
