/*
 * A mutable request body whose fields stay null until set; @Keep stops shrinking from removing or
 * renaming them.
 */
package requests

import androidx.annotation.Keep

/**
 * Body of the add-comment call; the view model fills the fields after building it.
 */
@Keep
class AddCommentRequest {
    var comment: String? = null
    var userId: String? = null
    var contentId: String? = null
}
