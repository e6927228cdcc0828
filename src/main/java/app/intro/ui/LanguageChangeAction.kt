/*
 * Builds a callback that saves the chosen language through the theme view model and then restarts
 * the app from the given context.
 */
package app.intro.ui

import android.content.Context
import com.talravia.dalvivio.domain.AppLanguage
import com.talravia.dalvivio.utils.extensions.restartApp
import com.talravia.dalvivio.utils.theme.AppThemeViewModel

fun LanguageChangeAction(themeViewModel: AppThemeViewModel,context:Context): (AppLanguage) -> Unit {
    return { it: AppLanguage ->
        themeViewModel.setLanguage(it)
        context.restartApp()
    }
}
