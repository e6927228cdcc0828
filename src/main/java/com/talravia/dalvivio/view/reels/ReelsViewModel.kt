package com.talravia.dalvivio.view.reels

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.reels.domain.data_interfaces.ReelsRepository
import javax.inject.Inject

/**
 * View model of the reels fragment: holds the reels repository and the stored preferences.
 */
class ReelsViewModel @Inject constructor(
    private val repository: ReelsRepository,
    pref: PreferencesHelper
) : BaseViewModel<Any>(pref)
