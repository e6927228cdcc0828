/*
 * A plain holder with untyped fields, so readers cast them; updateInfo and updateType start null
 * until assigned.
 */
package com.google.firebase.messaging

/**
 * The splash's in-app update check: the activity and Play's update manager it runs with, and the
 * update info and type it found.
 */
class InAppUpdateState(
    @JvmField var activity: Any?,
    @JvmField var updateManager: Any?
) {
    @JvmField
    var updateInfo: Any? = null

    @JvmField
    var updateType: Any? = null
}
