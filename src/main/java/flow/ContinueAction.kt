/*
 * A function object that hands the splash's continue step to its view model.
 */
package flow

import com.talravia.dalvivio.features.splash.presentation.SplashViewModel
import splash.OnGetData

/**
 * Goes on with the splash once no update has to be installed: the view model loads its data.
 */
class ContinueAction(private val viewModel: SplashViewModel) : () -> Unit {
    /**
     * As a () -> Unit, it can be passed wherever a plain callback is expected.
     */
    override fun invoke() {
        viewModel.handleEvent(OnGetData)
    }
}
