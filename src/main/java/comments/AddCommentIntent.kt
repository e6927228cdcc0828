/*
 * Request to add the given comment text to one content item.
 */
package comments

public data class AddCommentIntent(
    public val comment: String,
    public val contentId: String,
) : CommentAction()
