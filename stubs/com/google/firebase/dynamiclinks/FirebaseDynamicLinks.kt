// Stand-in for Firebase Dynamic Links (no registry serves it): the link a screen was opened with.
// With no Firebase service to resolve short links, the link is the one the intent carries.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * This stub, unlike Firebase, resolves nothing: it returns the intent's data, already completed.
 */
class FirebaseDynamicLinks private constructor() {

    /** Succeeds with the intent's link, or with null when the intent carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.let { PendingDynamicLinkData(it) })

    companion object {
        private val shared by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared
    }
}

class PendingDynamicLinkData(val link: Uri?)
