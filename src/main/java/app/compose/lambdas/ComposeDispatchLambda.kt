/*
 * Bundles the arguments of one composable call into a Function2<Composer, Int, Unit> so the call
 * can be replayed later with a given Composer. A caller supplies three captured values, its
 * changed flags and a variant number, either directly or through one of the three secondary
 * constructors, which fix the variant and the order the values are stored in. invoke switches on
 * variant, casts first, second and third back to the types that variant's target expects, and
 * calls the target. The captured fields are read-only, so each invocation repeats the same call
 * with the same values.
 */
package app.compose.lambdas

import android.support.v4.media.session.b_2
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.n_2
import androidx.compose.material.SnackbarData
import androidx.compose.material3.C1_2
import androidx.compose.material3.SnackbarData as M3SnackbarData
import androidx.compose.material3.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.n0_2
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import composable.ComposableBlock
import app.home.ui.HomeSliderKt
import composables.OperatorComposables
import composables.PackageListComposables
import containers.ContainerComposables
import containers.ContainerStyle
import app.subscription.ui.DcpScreenKt
import details.DetailsComposableSingletons
import editprofile.EditScreenKt
import favorites.ui.FavoritesScreenKt
import feed.FeedItems
import graphics.PainterSource
import app.home.ui.ListComposablesKt
import homelists.ListItemClick
import homelists.ListSeeAll
import layout.LayoutComposables
import layout.SubcomposeState
import lazylist.ListLayoutState
import app.compose.MultiCaseLambda
import materialui.SnackbarHostHolder
import navigation.BackStackEntry
import navigation.NavigationController
import navigation.RouteCallback
import navigation.RouteListener
import picker.PickerLauncher
import app.home.ui.CountryPickers
import recompose.ComposeHelpersKt
import saveable.SaveableStateHost
import app.shorts.ui.ShortsComposables
import app.smarttv.share.ShareScreenHost
import snackbar.SnackbarComposables
import spacing.ContentPadding
import textselection.SelectionComposables
import app.dispatch.UserHistoryScreenKt
import verification.cancel.compose.VerifyCancelScreen
import widgets.ImageButtonComposables
import app.shorts.ui.LaunchSheetAction
import widgets.LaunchSheetComposables

// Restart lambda that re-invokes the composable selected by [variant] with the captured arguments.
public class ComposeDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changedFlags: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes variant 9 and stores value as first and key as second, the reverse of the parameter
     * order. Variant 9 swaps them back, so ComposeDispatchLambda(block, k, v, f) ends up calling
     * block(k, v, composer, flags).
     */
    public constructor(content: ComposableBlock, key: Any?, value: Any?, changedFlags: Int) :
            this(value, key, content, changedFlags, 9)

    /**
     * Fixes variant 26; policy is stored in second and content in third, the reverse of the
     * parameter order.
     */
    public constructor(modifier: Modifier, content: ComposableBlock, policy: MeasurePolicy, changedFlags: Int) :
            this(modifier, policy, content, changedFlags, 26)

    /**
     * Fixes variant 20, whose branch reads items, modifier and padding back in the order they are
     * stored.
     */
    public constructor(items: List<*>, modifier: Modifier, padding: ContentPadding, changedFlags: Int) :
            this(items, modifier, padding, changedFlags, 20) {
        DetailsComposableSingletons.defaultContent
    }

    /**
     * The changed argument is not read; every branch derives its flags from the captured
     * changedFlags, so repeated calls pass the same flags. If first, second or third does not
     * match the type the selected branch casts to, a ClassCastException is thrown at the cast,
     * before the target runs.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Variants 0 through 26 each name one target. Any other value, including negatives and
        // numbers above 26, falls into the else branch and runs subcomposeLayout.
        when (variant) {
            // Here first is the receiver of provide, as in variant 10, so it must hold a
            // CategoryClickLambda.
            0 -> {
                // Bit 0 is set on changedFlags before it goes to updateChangedFlags; every branch
                // except 9 uses this order.
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                (first as CategoryClickLambda).provide(second, third as ComposableBlock, composer, flags)
            }

            1 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                SelectionComposables.selectionContainer(first as Modifier, second as I_2, third as ComposableBlock,
                        composer, flags)
            }

            2 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                ImageButtonComposables.imageButton(first as Modifier, second as PainterSource, third as Function0<*>,
                        composer, flags)
            }

            3 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                LaunchSheetComposables.launchSheet(first as LaunchSheetAction, second as MultiCaseLambda,
                        third as List<*>, composer, flags)
            }

            4 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                // This branch takes the androidx.compose.material SnackbarData, while variant 13
                // takes the material3 one. The variant must match the library that produced the
                // data, or the cast fails.
                SnackbarComposables.animatedSnackbar(first as SnackbarData, second as Modifier,
                        third as Function3<*, *, *, *>, composer, flags)
            }

            5 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                SnackbarComposables.snackbarHost(first as SnackbarHostHolder, second as Modifier,
                        third as Function3<*, *, *, *>, composer, flags)
            }

            6 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                b_2.f(first as BackStackEntry, second as SaveableStateHost, third as ComposableBlock, composer, flags)
            }

            7 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                // The view model in first is passed on as is, and this lambda keeps a reference to
                // it for as long as the lambda itself is held.
                ShareScreenHost.shareScreen(first as ShareScreenViewModel, second as Function0<*>,
                        third as Function0<*>, composer, flags)
            }

            8 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                UserHistoryScreenKt.userHistoryScreen(first as UserHistoryViewModel, second as Function0<*>,
                        third as Function2<*, *, *>, composer, flags)
            }

            9 -> {
                // Unlike every other branch, bit 0 is set on the value returned by
                // updateChangedFlags rather than on changedFlags before the call.
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags) or 1
                (third as ComposableBlock).invoke(second, first, composer, flags)
            }

            10 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                (first as SaveableStateHost).provide(second, third as ComposableBlock, composer, flags)
            }

            11 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                DcpScreenKt.dcpScreen(first as DcpViewModel, second as Function0<*>, third as NavigationController,
                        composer, flags)
            }

            12 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                n_2.a(first as OffsetProvider, second as Alignment, third as ComposableBlock, composer, flags)
            }

            13 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                l0_2.f(first as M3SnackbarData, second as Modifier, third as Function3<*, *, *, *>, composer, flags)
            }

            14 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                l0_2.i(first as C1_2, second as Modifier, third as Function3<*, *, *, *>, composer, flags)
            }

            15 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                n0_2.a(first as Owner, second as UriHandler, third as ComposableBlock, composer, flags)
            }

            16 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                FavoritesScreenKt.favoritesScreen(first as FavoritesViewModel, second as RouteCallback,
                        third as RouteListener, composer, flags)
            }

            17 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                ListComposablesKt.horizontalList(first as List<*>, second as ListItemClick, third as ListSeeAll,
                        composer, flags)
            }

            18 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                CountryPickers.countryPicker(first as List<*>, second as String, third as Function1<*, *>,
                        composer, flags)
            }

            19 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                OperatorComposables.operatorCard(first as Modifier, second as CountriesWithOperatorsToUiModel,
                        third as Function0<*>, composer, flags)
            }

            20 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                val padding = third as ContentPadding
                DetailsComposableSingletons.defaultContent
                PackageListComposables.packageList(first as List<*>, second as Modifier, padding, composer, flags)
            }

            21 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                ShortsComposables.shortsList(first as ListLayoutState, second as Modifier, third as FeedItems,
                        composer, flags)
            }

            22 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                HomeSliderKt.sliderItem(first as SliderItemModel, second as Function1<*, *>, third as HomeViewModel,
                        composer, flags)
            }

            23 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                EditScreenKt.editScreen(first as EditScreenViewModel, second as NavigationController,
                        third as PickerLauncher, composer, flags)
            }

            24 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                ContainerComposables.styledContainer(first as ContainerStyle, second as Modifier,
                        third as ComposableBlock, composer, flags)
            }

            25 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                // third holds a MutableState, so each run hands the screen the same state object,
                // and any write the screen makes to it is seen by whoever built this lambda.
                VerifyCancelScreen.verifyCancelScreen(first as String, second as VerifyCancelViewModel,
                        third as MutableState<*>, composer, flags)
            }

            26 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                // Reads third before second to undo the constructor's swap, so layout receives
                // modifier, content, then policy.
                LayoutComposables.layout(first as Modifier, third as ComposableBlock, second as MeasurePolicy,
                        composer, flags)
            }

            else -> {
                val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
                // Reached for any variant outside 0..26; first must be a SubcomposeState and third
                // a two-argument function.
                LayoutComposables.subcomposeLayout(first as SubcomposeState, second as Modifier,
                        third as Function2<*, *, *>, composer, flags)
            }
        }
    }
}
