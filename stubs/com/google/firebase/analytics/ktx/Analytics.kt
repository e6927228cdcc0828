// Stand-in for the Firebase Analytics Kotlin extensions, which no registry serves.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The same process-wide instance that FirebaseAnalytics.getInstance returns. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
