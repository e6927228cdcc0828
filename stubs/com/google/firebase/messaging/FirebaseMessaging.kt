// Stand-in for Firebase Cloud Messaging, which no registry serves: a device-made token, no server.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Unlike FCM, the token is a random UUID no server knows.
 */
class FirebaseMessaging private constructor() {
    /** Made on this device once per process; no server issues or knows it. */
    private val deviceToken: String = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
