/*
 * Packs several Compose content lambdas into one Function4, choosing the body by _id and taking
 * two captured values from _p1 and _p2. Most branches read p3 as the Composer and p4 as an Int bit
 * mask, and fill in any mask bits the caller left unset from composer checks on the arguments.
 * When the masked bits match a fixed pattern and composer.s() is true, they call composer.y()
 * instead of rendering. Otherwise they render a short video, the auth screen, a user history row,
 * an artist card, a home video card or a home section.
 */
package app.shorts.ui

import alignment.CategoryTitleLambda
import app.auth.AuthScreen
import app.compose.MultiCaseLambda
import app.dispatch.UserHistoryItem
import app.home.actions.HomeAction
import app.home.actions.HomeComposables
import app.home.actions.VideoModelCallback
import app.home.ui.CardStyle
import app.navigation3.NavHostController
import authcallbacks.AuthActivityCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.p1_2
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.main_app.home.domain.models.ArtistModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import com.google.common.util.concurrent.b_2
import kotlin.jvm.internal.Lambda

/**
 * Every branch casts _p1, _p2 and the invoke arguments to the types its _id implies, so a capture
 * that does not suit the _id fails at the cast when invoked.
 */
class ComposeLambdaBlock(
    @JvmField val _id: Int,
    @JvmField val _p1: Any?,
    @JvmField val _p2: Any?,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (_id) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Bits 0x70 describe the index. When the caller left them 0, they become 32 or 16
                // from composer.i(index); for example, p4 = 0 with a true check gives changed =
                // 32.
                if ((changed and 0x70) == 0) {
                    changed = changed or if (composer.i(index)) 32 else 16
                }
                // skip the item when its inputs are unchanged
                if ((changed and 0x2d1) == 144 && composer.s()) {
                    composer.y()
                } else {
                    val video = (_p1 as List<*>)[index] as ShortVideo
                    composer.e(-442828724)
                    val shortsAction = _p2 as MultiCaseLambda
                    // The click callback is rebuilt when the index bits are 32, when
                    // composer.l(shortsAction) is true, or when composer.f() returns Q.j.a.
                    // Otherwise the value from composer.f() is reused.
                    val invalid = ((changed and 0x70) == 32) or composer.l(shortsAction)
                    var onVideoClick = composer.f()
                    if (invalid || onVideoClick === Q.j.a) {
                        onVideoClick = DeferredValueProvider(shortsAction, index, 0)
                        composer.E(onVideoClick)
                    }
                    composer.I()
                    ShortVideoItem(video, onVideoClick as () -> Unit, composer, 0)
                }
            }
            // Ignores p1, p2 and p4 and runs no skip check. The three AuthActivityCallback values
            // differ only by id 0, 1 and 2, all bound to the activity in _p2, and 512 is passed as
            // a fixed mask.
            1 -> {
                val splashActivity = _p2 as AuthenticationActivity
                AuthScreen(
                    null,
                    null,
                    _p1 as NavHostController,
                    AuthActivityCallback(splashActivity, 0),
                    AuthActivityCallback(splashActivity, 1),
                    AuthActivityCallback(splashActivity, 2),
                    p3 as Composer,
                    512,
                )
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedIn = (p4 as Number).toInt()
                // Scope bits (6) and index bits (0x30) are filled only when changedIn left them 0:
                // the scope gives 4 or 2 from composer.K, and the index gives 32 or 16 from
                // composer.i.
                var changed = if ((changedIn and 6) == 0) (if (composer.K(scope)) 4 else 2) or changedIn else changedIn
                if ((changedIn and 0x30) == 0) {
                    changed = changed or if (composer.i(index)) 32 else 16
                }
                // Example: changedIn = 128 with both checks false gives 128 | 2 | 16 = 146, and
                // 146 and 0x93 = 146, so the row is skipped when composer.s() is true. An index
                // check giving 32 instead yields 130 and renders the row.
                if ((changed and 0x93) == 146 && composer.s()) {
                    composer.y()
                } else {
                    UserHistoryItem(
                        (_p1 as List<*>)[index] as UserHistoryModel,
                        CategoryTitleLambda(9, _p2 as UserHistoryViewModel),
                        composer,
                        0,
                    )
                }
            }
            3 -> {
                val artist = p1 as ArtistModel
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // p2 is never read here; only the artist's bits 0xe are filled, as 4 or 2 from
                // composer.K(artist). Example: p4 = 128 with a false check gives 130, which stays
                // 130 after masking with 0x28b and allows the skip. Only changed and 0xe is
                // forwarded to b_2.a.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.K(artist)) 4 else 2
                }
                if ((changed and 0x28b) == 130 && composer.s()) {
                    composer.y()
                } else {
                    b_2.a(
                        artist,
                        null,
                        0.0f,
                        0.0f,
                        p1_2(2, _p1 as HomeAction, _p2 as AppThemeViewModel),
                        composer,
                        changed and 0xe,
                    )
                }
            }
            4 -> {
                val vmuAndroidSdk = p1 as VideoModel
                val vmuVersionCodes = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedIn = (p4 as Number).toInt()
                var changed = if ((changedIn and 0xe) == 0) (if (composer.K(vmuAndroidSdk)) 4 else 2) or changedIn else changedIn
                if ((changedIn and 0x70) == 0) {
                    changed = changed or if (composer.i(vmuVersionCodes)) 32 else 16
                }
                if ((changed and 0x2db) == 146 && composer.s()) {
                    composer.y()
                } else {
                    val sm = (_p1 as SectionModel).categoryLayout
                    val vmuManufacturer = _p2 as HomeAction
                    // Only a categoryLayout equal to false picks LANDSCAPE_BANNER; any other value
                    // picks STANDARD.
                    val aspectRatio = if (sm == false) CardStyle.LANDSCAPE_BANNER else CardStyle.STANDARD
                    // categoryType is compared by string equality, so any value other than exactly
                    // TOP_TEN takes the standard card path.
                    if ((_p1 as SectionModel).categoryType == "TOP_TEN") {
                        composer.e(317984128)
                        // The position is zero-based while the rank is one-based, so position 0
                        // shows as rank 1.
                        val ranking = vmuVersionCodes + 1
                        composer.e(317984274)
                        // Both paths build a VideoModelCallback from the same HomeAction, with id
                        // 2 for ranked cards and 3 for standard ones. Each reuses the value from
                        // composer.f() unless composer.l(vmuManufacturer) is true or that value is
                        // Q.j.a.
                        val invalid = composer.l(vmuManufacturer)
                        var onVideoClick = composer.f()
                        if (invalid || onVideoClick === Q.j.a) {
                            onVideoClick = VideoModelCallback(vmuManufacturer, 2)
                            composer.E(onVideoClick)
                        }
                        composer.I()
                        // The mask shifts the video's bits from 0xe to 0x380 and drops the
                        // position bits, which land in 0x1c00 and are masked out. For example,
                        // changed = 4 becomes 4 shl 6 = 256. VideoModel.$stable is shifted by 6 in
                        // the same way.
                        HomeComposables.renderRankedVideo(
                            null,
                            null,
                            vmuAndroidSdk,
                            ranking,
                            onVideoClick as (Any?) -> Unit,
                            composer,
                            (VideoModel.`$stable` shl 6) or ((changed shl 6) and 0x380),
                        )
                        composer.I()
                    } else {
                        composer.e(317984353)
                        composer.e(317984443)
                        val invalid = composer.l(vmuManufacturer)
                        var onVideoClick = composer.f()
                        if (invalid || onVideoClick === Q.j.a) {
                            onVideoClick = VideoModelCallback(vmuManufacturer, 3)
                            composer.E(onVideoClick)
                        }
                        composer.I()
                        // On this path the video's bits stay at 0xe, joined with
                        // VideoModel.$stable, and 1010 is passed as a further fixed argument.
                        b_2.i(
                            vmuAndroidSdk,
                            null,
                            onVideoClick as (Any?) -> Unit,
                            aspectRatio,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            composer,
                            VideoModel.`$stable` or (changed and 0xe),
                            1010,
                        )
                        composer.I()
                    }
                }
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedIn = (p4 as Number).toInt()
                var changed = if ((changedIn and 6) == 0) (if (composer.K(scope)) 4 else 2) or changedIn else changedIn
                if ((changedIn and 0x30) == 0) {
                    changed = changed or if (composer.i(index)) 32 else 16
                }
                if ((changed and 0x93) == 146 && composer.s()) {
                    composer.y()
                } else {
                    // Uses the same mask handling and skip pattern as branch 2. The index must
                    // fall within the list in _p1.
                    val sectionModel = (_p1 as List<*>)[index] as SectionModel
                    if (sectionModel.categoryType == "FEATURED_CONTENT") {
                        val homeViewModel = _p2 as HomeViewModel
                        composer.e(-140924824)
                        // Featured sections bind HomeAction ids 6, 7 and 8 to the HomeViewModel in
                        // _p2. Other sections use ids 9, 10 and 11 plus a null argument.
                        HomeComposables.renderFeaturedSection(
                            sectionModel,
                            HomeAction(homeViewModel, 6),
                            HomeAction(homeViewModel, 7),
                            HomeAction(homeViewModel, 8),
                            composer,
                            SectionModel.`$stable`,
                        )
                        composer.I()
                    } else {
                        val homeViewModel = _p2 as HomeViewModel
                        composer.e(-140923405)
                        HomeComposables.renderSection(
                            sectionModel,
                            HomeAction(homeViewModel, 9),
                            HomeAction(homeViewModel, 10),
                            HomeAction(homeViewModel, 11),
                            null,
                            composer,
                            SectionModel.`$stable`,
                        )
                        composer.I()
                    }
                }
            }
        }
    }
}
