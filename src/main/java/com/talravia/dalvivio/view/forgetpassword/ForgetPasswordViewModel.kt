package com.talravia.dalvivio.view.forgetpassword

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import javax.inject.Inject

/**
 * The view model the Dagger graph builds for ForgetPasswordActivity; that screen hands the reset
 * over to ForgetNewActivity, so nothing is asked of it.
 */
class ForgetPasswordViewModel @Inject constructor(
    private val tPayApi: TpayApi,
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<Any>(pref)
