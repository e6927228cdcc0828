/*
 * Holds the app language as Compose state and mirrors it into AppTheme.currentLanguage. Both are
 * read from PreferencesHelper when the view model is constructed.
 */
package com.talravia.dalvivio.utils.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.theme.AppTheme
import com.talravia.dalvivio.domain.AppLanguage
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppThemeViewModel @Inject constructor(private val preferencesHelper: PreferencesHelper) : ViewModel() {
    val languageState: MutableState<String> = mutableStateOf(preferencesHelper.languageCode)

    init {
        AppTheme.currentLanguage = preferencesHelper.languageCode
    }

    fun getLanguage() = languageState.value

    fun setLanguage(appLanguage: AppLanguage) {
        // Preferences are written first, then state and AppTheme are reread from them, so all
        // three stay equal.
        preferencesHelper.setLanguage(appLanguage)
        languageState.value = preferencesHelper.languageCode
        AppTheme.currentLanguage = getLanguage()
    }
}
