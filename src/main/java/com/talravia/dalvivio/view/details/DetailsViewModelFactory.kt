/*
 * Supplies ViewModelProvider with DetailsViewModel instances built from the injected DalvivioAPI
 * and PreferencesHelper; create returns a new one whatever modelClass is requested.
 */
package com.talravia.dalvivio.view.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import javax.inject.Inject

class DetailsViewModelFactory @Inject constructor(
    private val api: DalvivioAPI,
    private val pref: PreferencesHelper
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailsViewModel(api, pref) as T
    }
}
