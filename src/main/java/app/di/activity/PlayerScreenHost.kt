/*
 * Hosts the video player screen inside composition. It resolves a PlayerViewModel and an
 * AppThemeViewModel from the current ViewModelStoreOwner with a Hilt factory, keeps two boolean
 * states that a NetworkStatusLambda updates from the network LiveData, and starts ThemeEffect and
 * PlayerStartEffect. It then builds a full-size column that draws b1_2.a in the theme's primary
 * colour while uiState.isLoading is true and passes the ui state's player item and subtitles, the
 * lifecycle and a dismiss callback to Y8.d_2.f. Finally it stores a ScreenContentLambda with
 * variant 0 so the composer can call PlayerContent again with the same arguments.
 */
package app.di.activity

import A.y_2
import L.b1_2
import N6.j0_2
import Q.A_2
import Q.S_2
import Q.Z_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.W_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.K_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import network.NetworkStateManager
import theme.AppTheme

object PlayerScreenHost {
    @JvmStatic
    fun PlayerContent(
        videoUrl: String?,
        title: String?,
        playerViewModel: PlayerViewModel?,
        onDismiss: Function1<*, *>?,
        lifecycle: androidx.lifecycle.n_2?,
        networkStateManager: NetworkStateManager,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl: Q.n_2 = composer.p(152573372)
        composerImpl.e(1890788296)
        // Throws when no ViewModelStoreOwner is present in composition; the same lookup is
        // repeated for the theme view model below.
        val owner: ViewModelStoreOwner? = I1.b_2.a(composerImpl)
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val factory: dagger.hilt.android.internal.lifecycle.d_2 = com.google.common.util.concurrent.a_2.x(owner, composerImpl)
        composerImpl.e(1729797275)
        // Owners that supply default extras pass them on; otherwise H1.a_2.b is used.
        val extras: H1.b_2 = if (owner is HasDefaultViewModelProviderFactory) owner.e() else H1.a_2.b
        val viewModel: K_2 = j0_2.a0(PlayerViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.T(false)
        composerImpl.T(false)
        val screenViewModel = viewModel as PlayerViewModel
        val context = composerImpl.t(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.e(1890788296)
        val themeOwner: ViewModelStoreOwner? = I1.b_2.a(composerImpl)
        if (themeOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val themeFactory: dagger.hilt.android.internal.lifecycle.d_2 = com.google.common.util.concurrent.a_2.x(themeOwner, composerImpl)
        composerImpl.e(1729797275)
        val themeExtras: H1.b_2 = if (themeOwner is HasDefaultViewModelProviderFactory) themeOwner.e() else H1.a_2.b
        val themeViewModel: K_2 = j0_2.a0(AppThemeViewModel::class.java, themeOwner, themeFactory, themeExtras, composerImpl)
        composerImpl.T(false)
        composerImpl.T(false)
        val appThemeViewModel = themeViewModel as AppThemeViewModel
        composerImpl.e(-1364852598)
        // Connected starts true and disconnected false; each is created only when the slot read
        // returns the empty marker Q.j.a, otherwise the stored instance is reused.
        var rememberedConnected = composerImpl.f()
        val empty: S_2 = Q.j.a
        val policy: S_2 = S_2.e
        if (rememberedConnected == empty) {
            rememberedConnected = Q.d_2.E(true, policy)
            composerImpl.E(rememberedConnected)
        }
        val connectedState = rememberedConnected as MutableState<*>
        var rememberedDisconnected = y_2.r(composerImpl, false, -1364852525)
        if (rememberedDisconnected == empty) {
            rememberedDisconnected = Q.d_2.E(false, policy)
            composerImpl.E(rememberedDisconnected)
        }
        val disconnectedState = rememberedDisconnected as MutableState<*>
        composerImpl.T(false)
        // The Context must itself be a LifecycleOwner or this cast throws ClassCastException.
        val contextOwner = context as LifecycleOwner
        composerImpl.e(-1364852418)
        var rememberedObserver = composerImpl.f()
        // The observer adapter is built once and kept, so the DisposableEffect keyed on it is not
        // restarted by recomposition.
        if (rememberedObserver == empty) {
            val statusLambda = NetworkStatusLambda(disconnectedState, connectedState, 0)
            val adapter = ObserverFunctionAdapter(statusLambda, 0)
            composerImpl.E(adapter)
            rememberedObserver = adapter
        }
        val observer = rememberedObserver as Observer<*>
        composerImpl.T(false)
        // Network state changes are observed while the player is composed; leaving composition
        // removes the observer.
        val networkEffect: @Composable () -> Unit = {
            DisposableEffect(observer) {
                @Suppress("UNCHECKED_CAST")
                val networkObserver = observer as Observer<Any>
                networkStateManager.networkState.observe(contextOwner, networkObserver)
                onDispose { networkStateManager.networkState.removeObserver(networkObserver) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (networkEffect as (Composer, Int) -> Unit)(composerImpl, 0)
        // ThemeEffect is given a null key; PlayerStartEffect is given videoUrl as its key together
        // with the view model and title.
        A_2.c(composerImpl, null, ThemeEffect(context, appThemeViewModel, null))
        A_2.c(composerImpl, videoUrl, PlayerStartEffect(screenViewModel, videoUrl, title, null))
        val modifierCompanion = androidx.compose.ui.j.a
        val fillMaxSize: FillElement = W_2.c
        val column: v_2 = u_2.a(
            androidx.compose.foundation.layout.k_2.e, androidx.compose.ui.b_2.n, composerImpl, 54
        )
        val compositeKeyHash = composerImpl.P
        val localMap: PersistentCompositionLocalMap = composerImpl.Q()
        val modifier: Modifier = c0.e_2.d(composerImpl, fillMaxSize)
        val constructor: B0.h_2 = B0.i_2.b
        composerImpl.r()
        // O selects between creating the layout node from constructor and B(); the column policy,
        // local map and modifier are then written with Q.d_2.K.
        if (composerImpl.O) {
            composerImpl.w(constructor)
        } else {
            composerImpl.B()
        }
        Q.d_2.K(composerImpl, column, B0.i_2.g_2)
        Q.d_2.K(composerImpl, localMap, B0.i_2.f)
        val setCompositeKeyHash: B0.g = B0.i_2.j
        // The composite key hash is written only when O is set or the stored value differs from
        // it.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            y_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Q.d_2.K(composerImpl, modifier, B0.i_2.d)
        composerImpl.e(271137514)
        val uiState: Z_2 = screenViewModel.uiState
        // Reads uiState.value at render time; with isLoading false nothing is drawn before the
        // player.
        if ((uiState.value as PlayerUiState).isLoading) {
            b1_2.a(
                W_2.o(modifierCompanion), (AppTheme.colors(composerImpl).primaryState.value as j0.v_2).a,
                0.0f, 0L, 0, composerImpl, 6, 28
            )
        }
        composerImpl.T(false)
        val playerModifier: Modifier = T4.e_2.s(fillMaxSize)
        val playerItem: DalvivioPlayerViewItem? = (uiState.value as PlayerUiState).playerItem
        val subtitles: List<*>? = (uiState.value as PlayerUiState).subtitles
        composerImpl.e(271137969)
        // Bits 0x1c00 of changed describe onDismiss. Example: with those bits at 0x800 (2048) the
        // callback is rebuilt without asking the composer; at 0, 0 xor 0xc00 = 3072 > 2048, so
        // composer.l(onDismiss) decides; at 0xc00 the xor is 0 and the stored DismissLambda is
        // kept unless the slot is empty.
        val dismissChanged =
            ((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.l(onDismiss) || (changed and 0xc00) == 2048
        var rememberedDismiss = composerImpl.f()
        if (dismissChanged || rememberedDismiss == empty) {
            rememberedDismiss = DismissLambda(onDismiss, 0)
            composerImpl.E(rememberedDismiss)
        }
        val dismissCallback = rememberedDismiss as Function1<*, *>
        composerImpl.T(false)
        Y8.d_2.f(
            playerModifier, playerItem, lifecycle, dismissCallback, ContextLambda(context, 0), null, false,
            subtitles, composerImpl, 17039936, 64
        )
        composerImpl.T(true)
        // V() returns null when no scope was recorded; otherwise the stored lambda captures every
        // argument, with the view model resolved above in the model slot and changed unaltered, so
        // the composer can rerun PlayerContent.
        val scope: androidx.compose.runtime.e_2? = composerImpl.V()
        if (scope != null) {
            scope.d = ScreenContentLambda(
                videoUrl, title, screenViewModel, onDismiss, lifecycle, networkStateManager, changed, 0
            )
        }
    }
}
