package app.more.ui

import com.talravia.dalvivio.features.main_app.more.data.support_links.SupportLinksResponse
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import kotlin.jvm.internal.Ref

/**
 * Mode 0 rebuilds the view model's current state with the captured support link;
 * any other mode is a failure callback that applies mode 0 through [MoreViewModel.reduceState].
 */
class ProfileStateUpdater(
    val viewModel: MoreViewModel,
    val supportLinksRef: Ref.ObjectRef<SupportLinksResponse?>,
    val mode: Int
) : (Any?) -> Any {
    /**
     * The cast is needed because this class is typed on Any? yet reduceState takes a MoreState
     * mapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any =
        when (mode) {
            // Copies every field of the current state and replaces only supportLink with the ref's
            // value read at this moment.
            0 -> {
                val current = viewModel.state.value
                MoreState(
                    current.loading,
                    current.startFreeTrialVisibility,
                    current.options,
                    current.appVersionName,
                    current.msisdn,
                    current.profileData,
                    current.username,
                    current.countryCode,
                    current.countryName,
                    current.editProfileData,
                    current.profileColor,
                    supportLinksRef.element
                )
            }

            else -> {
                // Passes a mode 0 instance as the reducer; the element is read when reduceState runs
                // it, not when it is built.
                viewModel.reduceState(ProfileStateUpdater(viewModel, supportLinksRef, 0) as (MoreState) -> MoreState)
                Unit
            }
        }
}
