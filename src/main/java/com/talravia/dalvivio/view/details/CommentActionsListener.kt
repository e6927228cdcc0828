/*
 * Reacts to a tapped comment by asking detailsViewModel.commentOptions for its options, whose
 * result supplies view and bottomSheetDialog as the with receiver. Only for a comment by the
 * stored subscriber does the edit button get a handler that reopens it in CommentsActivity.
 */
package com.talravia.dalvivio.view.details

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.comments.CommentsActivity

class CommentActionsListener(private val fragment: DetailsFragment, private val view: View) :
    (CommentDto) -> Unit {
    override fun invoke(comment: CommentDto) {
        with(fragment) {
            // The qualifier selects the listener's view, since a bare view resolves to a with
            // receiver's property; activity!! throws when the fragment has no activity.
            with(
                detailsViewModel.commentOptions(
                    comment,
                    activity!!,
                    this@CommentActionsListener.view.findViewById<TextView>(R.id.commentUserName).text.toString()
                )
            ) {
                // IDs compare as strings, so subscriberId 42 matches a stored "42".
                if (comment.subscriberId.toString() == AppPreferencesHelper(this@CommentActionsListener.view.context).subscriberId) {
                    this.view.editComment.setOnClickListener {
                        this.bottomSheetDialog.dismiss()
                        val intent = Intent(activity, CommentsActivity::class.java)
                        intent.putExtra("id", contentItemLocal.id)
                        intent.putExtra("commentId", comment.id.toString())
                        intent.putExtra("content", comment.commentContent)
                        intent.putExtra("edit", true)
                        intent.putExtra("name", contentItemLocal.userImageDetails?.profileBGName)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
