/*
 * Shows the Play in-app review dialog. requestReviewFlow fetches a ReviewInfo asynchronously; on
 * success the same manager launches the review flow over the receiver activity, and on failure a
 * generic error toast is shown instead.
 */
package com.talravia.dalvivio.rate_app

import android.app.Activity
import android.content.Context

import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.myToast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class AppRatingManager(private val context: Context) : RatingManager {

    private val manager: ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Declared as a member extension on Activity, so callers need both an activity and this
     * manager in scope, for example with(ratingManager) { activity.launchRateApp() }.
     */
    override fun Activity.launchRateApp() {
        val request: Task<ReviewInfo?> = manager.requestReviewFlow()
        request.addOnCompleteListener { task: Task<ReviewInfo?> ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result!!
                manager.launchReviewFlow(this, reviewInfo)
            } else {
                val errorMessage = getString(R.string.unknown_error)
                myToast(this, errorMessage)
            }
        }
    }

}
