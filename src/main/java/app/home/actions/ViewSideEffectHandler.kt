/*
 * Each effect is turned into a single call: an error effect stores a loading indicator carrying
 * the localized error text in stateHolder, and each navigation effect passes its fields to one
 * injected callback. For example, ToDetails goes to onMessage and ToPlayer goes to onSnackbar, so
 * the pairing follows the constructor parameters rather than their names.
 */
package app.home.actions

import android.view.View
import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.home.domain.models.NavigationDataModel
import app.mvi.ErrorMessageEffect
import app.home.ui.LoadingIndicator
import app.navigation2.MainActivityContent
import app.navigation2.MainActivityAction
import app.navigation2.MainActivityCallback

/**
 * Processes view-level side effects: shows the error message for an error effect
 * and forwards navigation effects to the matching callbacks.
 */
class ViewSideEffectHandler(
    private val view: View,
    private val onMessage: (String) -> Unit,
    private val onFinish: () -> Unit,
    private val onSnackbar: MainActivityContent,
    private val onNavigate: (NavigationDataModel) -> Unit,
    private val onDismiss: MainActivityAction,
    private val onAction: MainActivityCallback,
    private val stateHolder: MutableState<LoadingIndicator?>
) : (ViewSideEffect) -> Unit {

    override fun invoke(effect: ViewSideEffect) {
        // An effect that matches no branch is ignored, because this when is a statement without an
        // else.
        when (effect) {
            is ErrorMessageEffect -> {
                val message = view.context.getString(R.string.error_loading_data)
                // Each error replaces any indicator already held, and sets loading to true
                // together with the message.
                stateHolder.value = LoadingIndicator(message = message, loading = true)
            }
            is ToDetails -> onMessage(effect.contentId)
            is ToPlayer -> onSnackbar(effect.contentId, effect.episodeId)
            is ToCategoryDetailsById -> onNavigate(effect.categoryModel)
            is ToScreen -> onDismiss()
            is ToScreenWithArgument -> onAction(effect.argument)
        }
    }
}
