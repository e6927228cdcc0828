/*
 * Comments action carrying the comment field's new text.
 */
package comments

data class OnCommentFieldChange(val comment: String) : CommentAction()
