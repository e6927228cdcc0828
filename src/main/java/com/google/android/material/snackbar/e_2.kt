package com.google.android.material.snackbar

import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.domain.VerifyCancelRepository

/**
 * Shared repository holder: [kind] picks the repository, [service] is its Retrofit service and
 * [helper] its PreferencesHelper.
 */
class e_2(
    @JvmField val kind: Int,
    @JvmField val service: Any?,
    @JvmField val helper: Any?
) : VerifyCancelRepository {

    // -------- VerifyCancel repository --------
    // Kind 14: service is the VerifiyCancelApiService, helper the PreferencesHelperImp
    // (ViewModelFactoryProvider, index 26). The cancel coroutines post SecureCancelRequest
    // through service.
}
