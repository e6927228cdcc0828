package com.google.firebase.crashlytics.internal.common

import com.talravia.dalvivio.features.main_app.more.domain.models.MoreRepository
import com.velvira.dalvivio_player.domain.ViewershipRepository

/**
 * Shared repository holder: [kind] picks the repository, [b] is its Retrofit service and [c] its
 * PreferencesHelper. Callers read the service and helper from these fields directly.
 */
class h_2(
    @JvmField val kind: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : MoreRepository, ViewershipRepository {

    // -------- More repository --------
    // Kind 4: b is the MoreApiService, c the PreferencesHelper (ViewModelComponentImpl.provideMoreRepository).
    // The more, change-password, account-setting and share-screen view models call the service
    // through b.

    // -------- Viewership repository --------
    // Kind 11: b is the ViewershipApiService, c the PreferencesHelper (SingletonComponentImpl.injectApp).
    // SendActivityCoroutine reads both fields to record the user's watch activity.
}
