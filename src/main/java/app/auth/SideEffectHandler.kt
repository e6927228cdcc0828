/*
 * Implements one function object whose behaviour is chosen by an integer kind fixed at
 * construction, and each kind serves a different screen. The kinds dispatch view side effects to
 * busy-state messages, callbacks and navigation, finish a new-password request, fill a
 * share-screen lazy list, build a configured WebView, place measured children, and set
 * bottom-sheet accessibility actions. The secondary constructors copy their typed arguments into
 * the same six untyped slots, each constructor in its own order, so what a slot holds depends
 * entirely on kind. invoke casts its argument and the slots to the types its branch expects. It
 * returns the new WebView for kind 4 and Unit for every other kind. A constructor paired with the
 * wrong kind fails only at invoke time, with a ClassCastException.
 */
package app.auth

import L1.D_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import com.google.common.collect.O_2
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import app.actions.CallbackWrapper
import app.auth.password.DispatchLambda
import app.auth.password.PasswordErrorMessageSupplier
import app.auth.password.PasswordStateUpdater
import app.auth.password.PasswordSubmitEffect
import app.auth.password.PasswordCancelEffect
import app.auth.password.PasswordForgotEffect
import app.compat.WebSettingsApi29
import app.compose.ComposeHelpers
import app.compose.MultiCaseLambda
import app.compose.PasswordNavigationEvent
import app.coroutines.UiScope
import app.home.ui.LoadingIndicator
import app.mappers.toUserModel
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import app.navigation2.MainActivityAction
import app.navigation2.MainActivityCallback
import app.runtime.ComposableContent
import app.semantics.SemanticsKeys
import app.semantics.SemanticsValue
import app.subscription.callback.DismissCallback
import app.subscription.ui.DcpWebChromeClient
import app.subscription.ui.DcpWebViewClient
import app.subscription.googleui.OnErrorHappened
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.subscription.googleui.ToGooglePayFlow
import app.subscription.googleui.GooglePayDismissEffect
import app.subscription.googleui.OnGooglePayError
import app.ui.compose.LambdaSwitch
import app.ui.compose.ShareScreenHeaderLambda
import app.ui.compose.ShareScreenListLambda
import app.util.TaskRunnable
import app.verification.VerifyErrorMessage
import app.verification.VerifyPurchaseEffect
import app.verification.VerifyNoticeEffect
import app.accountsetting.BackEffect
import app.accountsetting.ChangePasswordEffect
import app.accountsetting.DebugEffect
import app.accountsetting.EditProfileEffect
import app.accountsetting.LogoutEffect
import app.accountsetting.OpenSubscriptionsEffect
import app.accountsetting.VerifyCancelKey

/**
 * The primary constructor is private, so instances come only from the secondary constructors
 * below. Every slot is typed Any?, and nothing is checked until invoke casts it.
 */
class SideEffectHandler private constructor(private val kind: Int,
                        private val context: Any?,
                        private val owner: Any?,
                        private val state: Any?,
                        private val state1: Any?,
                        private val state2: Any?,
                        private val extra: Any?) : (Any?) -> Any? {

    /**
     * Fixes kind at 9, which no numbered branch matches, so it reaches the else branch.
     * navController lands in owner, onLogout in state1, onKey in state2 and onBack in extra, which
     * is where that branch reads them.
     */
    constructor(
        context: Context,
        navController: D_2,
        onLogout: MainActivityAction,
        onKey: MainActivityCallback,
        onBack: MainActivityAction,
        state: MutableState<LoadingIndicator?>
    ) : this(
        9,
        context,
        navController,
        state,
        onLogout,
        onKey,
        onBack
    )

    /**
     * Fixes kind at 4. The view model goes to context, the request to owner, the WebView holder to
     * state, the two callback holders to state1 and state2, and the HTML to extra.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        model: DcpViewModel,
        request: CheckUserSubscriptionStatusRequest,
        html: String
    ) : this(
        4,
        model,
        request,
        state,
        state1,
        state2,
        html
    )

    /**
     * The caller picks kind. The loading state goes to the state slot, the Boolean state to
     * state1, state to state2 and extra to extra, which is the layout that kind 0 reads.
     */
    constructor(
        context: Context,
        owner: Any,
        state: Any,
        extra: Any,
        state1: MutableState<LoadingIndicator?>,
        state2: MutableState<Boolean?>,
        kind: Int,
    ) : this(
        kind,
        context,
        owner,
        state1,
        state2,
        state,
        extra
    )

    /**
     * Copies arguments into the slots in positional order: state to context, state1 to owner,
     * state2 to state, owner to state1, state3 to state2, extra to extra.
     */
    constructor(
        state: Any,
        state1: Any,
        state2: Any,
        owner: Any,
        state3: Any,
        extra: Any,
        kind: Int
    ) : this(
        kind,
        state,
        state1,
        state2,
        owner,
        state3,
        extra
    )

    /**
     * Uses a different order from the overload above: state3 goes to owner, owner to state2, and
     * state1 and state2 shift to state and state1. The Boolean only selects this overload and is
     * not stored.
     */
    constructor(
        state: Any,
        state1: Any,
        state2: Any,
        owner: Any,
        state3: Any,
        extra: Any,
        kind: Int,
        anchorLazyListState: Boolean
    ) : this(
        kind,
        state,
        state3,
        state1,
        state2,
        owner,
        extra
    )

    /**
     * The meaning of p0 depends on kind: a ViewSideEffect, a LazyListScope, a Context, a
     * PlacementScope or a SemanticsPropertyReceiver.
     */
    override fun invoke(p0: Any?): Any? {
        // Kinds 0 to 6 have their own branch. Every other value, including the 9 fixed by the
        // first constructor, falls to the else branch.
        when (kind) {
            0 -> {
                // The branch expects the busy state in state, the close callback in owner, and
                // three MutableStates in state1, state2 and extra for ResultEffect.
                val sideEffect = p0 as ViewSideEffect
                val isBusyState = state as MutableState<LoadingIndicator?>
                // The when has no else branch, so side effects of any other type are ignored.
                when (sideEffect) {
                    is ErrorMessageEffect -> {
                        // Replaces the current busy value with a new LoadingIndicator built from
                        // the effect's message and true.
                        isBusyState.value = LoadingIndicator(
                            sideEffect.message,
                            true
                        )
                    }
                    is StringResourceMessage -> {
                        // The text is looked up from the resource id at handling time, through the
                        // Context held in the context slot, before it goes to showMessage with the
                        // same busy state.
                        ComposeHelpers.showMessage(
                            (context as Context).getString(sideEffect.resId),
                            true,
                            isBusyState
                        )
                    }
                    is CloseEffect -> (owner as Function0<Unit>).invoke()
                    is ResultEffect -> {
                        (state1 as MutableState<Boolean?>).value = sideEffect.success
                        (state2 as MutableState<String?>).value = sideEffect.message
                        (extra as MutableState<Boolean?>).value = true
                    }
                }
            }

            // Password screen side effects
            1 -> {
                // Same message handling as kind 0. Here owner is the cancel callback, state1 the
                // password text, state2 the submit callback and extra the forgot-password
                // callback.
                val sideEffect = p0 as ViewSideEffect
                val isBusyState = state as MutableState<LoadingIndicator?>

                // Side effects of any other type are ignored, as in kind 0.
                when (sideEffect) {
                    is ErrorMessageEffect -> {
                        isBusyState.value = LoadingIndicator(
                            sideEffect.message,
                            true
                        )
                    }
                    is StringResourceMessage -> {
                        ComposeHelpers.showMessage(
                            (context as Context).getString(sideEffect.resId),
                            true,
                            isBusyState
                        )
                    }
                    is PasswordCancelEffect -> (owner as Function0<Unit>).invoke()
                    is PasswordSubmitEffect -> {
                        // A null password becomes "", so the submit callback always receives a
                        // non-null String.
                        val password = (state1 as MutableState<String?>).value ?: ""
                        (state2 as (String) -> Unit).invoke(password)
                    }
                    is PasswordForgotEffect -> (extra as Function0<Unit>).invoke()
                }
            }

            // Completion of the new-password request
            2 -> {
                // The result must equal "success" exactly. A null response or a null result
                // compares as false, and the failure branch runs.
                val isPasswordSuccess =
                    (context as Ref.ObjectRef<NewPasswordResponse?>).element?.result == "success"
                // On success the state is reduced with code 12 first. Optional tracking, saving
                // the token and saving the user follow in that order.
                if (isPasswordSuccess) {
                    (owner as PasswordViewModel).reduceState(PasswordStateUpdater(
                        owner,
                        12
                    ))
                    // owner is cast to PasswordViewModel again here, because the smart cast from
                    // the line above does not carry over.
                    val preferencesHelper = (owner as PasswordViewModel).preferencesHelper
                    // markLoginEventTracked is called only after the event has been sent, inside
                    // this same check.
                    if (preferencesHelper.shouldTrackLoginEvent()) {
                        // The phone number comes from the state slot and is hashed as UTF-8 bytes
                        // with SHA-256, which yields 32 bytes.
                        val phone = (state as String).toByteArray(StandardCharsets.UTF_8)
                        val md = MessageDigest.getInstance("SHA-256")
                        // Only this hash, never the raw number, is attached to the event below.
                        val digest = md.digest(phone)

                        var hex = ""

                        // %02x on a Byte prints its unsigned value as two lowercase digits, so 10
                        // gives "0a" and -1 gives "ff". The 32 bytes make a 64-character string.
                        for (i in digest.indices) {
                            hex += String.format("%02x", digest[i])
                        }

                        // Builds the event from the literal token string and attaches the hex
                        // digest as the partner parameter "hashed_phone_number".
                        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                        val phoneNumberHash = hex
                        adjustEvent.addPartnerParameter(
                            "hashed_phone_number",
                            phoneNumberHash
                        )
                        // Sends the event before the flag is set on the next step.
                        Adjust.trackEvent(adjustEvent)

                        // Records that the event was sent, so it is not sent again while
                        // shouldTrackLoginEvent reports otherwise.
                        preferencesHelper.markLoginEventTracked()
                    }
                    (state1 as Ref.ObjectRef<String?>).element?.let { token ->
                        preferencesHelper.saveAuthToken(token)
                    }
                    (state2 as UserResponse?)?.let { response ->
                        toUserModel(response, extra as String)
                            ?.let { user ->
                                preferencesHelper.saveUser(user)
                                // Runs only when a UserResponse is present and toUserModel returns
                                // non-null. If either is null, no user is saved and this message
                                // is not sent.
                                owner.sendSideEffect(PasswordErrorMessageSupplier.MESSAGE_6)
                            }
                    }
                } else {
                    (owner as PasswordViewModel).reduceState(PasswordStateUpdater(
                        owner,
                        13
                    ))
                    // On failure the state is reduced with code 13. The response, which may be
                    // null, is then sent wrapped in DispatchLambda with code 0.
                    owner.sendSideEffect(
                        DispatchLambda(0, (context as Ref.ObjectRef<NewPasswordResponse?>).element)
                    )
                }
            }

            // Content of the share screen LazyColumn
            3 -> {
                // Adds three entries in call order: header, then item, then body. Each wraps its
                // lambda in ComposableContent with its own fixed number and true.
                val list = p0 as LazyListScope
                // The header lambda reads only the ShareScreenViewModel from the context slot,
                // with code 2.
                val headerLambda = ShareScreenHeaderLambda(
                    2,
                    (context as ShareScreenViewModel)
                )
                // The header goes through list.a with two null arguments. The later entries use
                // ComposeHelpers.addItem instead.
                list.a(
                    null,
                    null,
                    ComposableContent(
                        -1716559023,
                        headerLambda,
                        true
                    )
                )

                // LambdaSwitch code 1 receives the text state from state and the busy state from
                // state1.
                val itemLambda = LambdaSwitch(
                    1, (state as MutableState<String?>),
                    (state1 as MutableState<LoadingIndicator?>)
                )
                ComposeHelpers.addItem(
                    list,
                    null,
                    ComposableContent(
                        1194238990,
                        itemLambda,
                        true
                    )
                )

                // The body uses a second busy state from state2, the UiScope from owner, the text
                // state from extra and the same view model, with code 3.
                val bodyLambda = ShareScreenListLambda(
                    state2 as MutableState<LoadingIndicator?>,
                    owner as UiScope,
                    extra as MutableState<String?>,
                    (context as ShareScreenViewModel), 3
                )
                ComposeHelpers.addItem(
                    list,
                    null,
                    ComposableContent(
                        -1861315899,
                        bodyLambda,
                        true
                    )
                )
            }

            // Acts as a factory: it receives the Context, builds the WebView and returns it. This
            // is the only branch that returns something other than Unit.
            4 -> {
                val ctx = p0 as Context
                // The WebView is stored into the state holder inside apply, before any settings or
                // loading, so holders of that state can reach it from the start.
                val wv = WebView(ctx).apply {
                    (this@SideEffectHandler.state as MutableState<WebView?>).value = this
                    // Make WebView transparent
                    setBackgroundColor(Color.TRANSPARENT)
                    // JavaScript, DOM storage and database storage are enabled so that
                    // script-driven pages can keep client-side data.
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadsImagesAutomatically = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        // Lets media start without a user tap.
                        mediaPlaybackRequiresUserGesture = false
                        // Together with setSupportMultipleWindows, lets scripts open new windows.
                        // The chrome client set below is the one that receives those window
                        // requests.
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(true)
                        // Compatibility mode lets some insecure subresources load on a secure page
                        // instead of blocking all of them.
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // File and content URLs may be loaded. A page loaded from a file URL,
                        // however, cannot read other file URLs or other origins.
                        allowFileAccess = true
                        allowContentAccess = true
                        allowFileAccessFromFileURLs = false
                        allowUniversalAccessFromFileURLs = false
                        databaseEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        // Pins text scaling at 100 percent, so the layout does not follow the
                        // system font size.
                        textZoom = 100
                        builtInZoomControls = false
                        displayZoomControls = false
                        // LOAD_NO_CACHE makes every load go to the network and skip the HTTP
                        // cache.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        builtInZoomControls = false
                        displayZoomControls = false

                        setSupportZoom(false)
                        // WebSettingsApi29 runs only on API 29 (Q) and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            WebSettingsApi29.configure(this)
                        }

                        // Set again after the API 29 configuration, so no cache remains the final
                        // mode whatever that call changed.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        // Geolocation is enabled, but the page still needs the chrome client to
                        // grant each location request.
                        setGeolocationEnabled(true)
                    }

                    // CookieManager is a process-wide singleton, so accepting cookies applies to
                    // every WebView in the app.
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)

                    // Third-party cookies are enabled for this WebView only.
                    cookieManager.setAcceptThirdPartyCookies(this, true)

                    // The chrome client gets both callback holders. The state2 holder is also
                    // shared with the WebViewClient below, so both clients read and write the same
                    // value.
                    webChromeClient = DcpWebChromeClient(
                        this@SideEffectHandler.state1 as MutableState<ValueCallback<Uri?>?>,
                        this@SideEffectHandler.state2 as MutableState<ValueCallback<Array<Uri?>?>?>
                    )

                    // The WebViewClient receives the DcpViewModel and the subscription-status
                    // request, taken from the context and owner slots.
                    webViewClient = DcpWebViewClient(
                        this@SideEffectHandler.context as DcpViewModel,
                        this@SideEffectHandler.owner as CheckUserSubscriptionStatusRequest,
                        this@SideEffectHandler.state2 as MutableState<ValueCallback<Array<Uri?>?>?>
                    )

                    // Remote debugging is on only when the app is built debuggable. The setting is
                    // static and affects every WebView in the process.
                    WebView.setWebContentsDebuggingEnabled(
                        (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    )

                    // The cache and history are cleared and about:blank is loaded, so the WebView
                    // starts empty before the HTML arrives.
                    clearCache(true)
                    clearHistory()
                    loadUrl("about:blank")

                    val html = extra as String

                    // The HTML work is queued on the view's message queue as TaskRunnable code 8.
                    // It runs on the UI thread after this factory has returned and after the blank
                    // load has been issued.
                    post(
                        TaskRunnable(
                            8,
                            this,
                            html
                        )
                    )
                }
                // The same instance is already held in the state holder set at the start of apply.
                return wv
            }

            // Places each child inside the box
            5 -> {
                // context holds the Placeable array, owner the Measurable list, state the
                // MeasureScope, and state1, state2 and extra the remaining arguments.
                val subcompose = p0 as Placeable.PlacementScope
                val placeables = context as Array<Placeable?>

                // i and j advance together, so the j-th placeable pairs with the j-th measurable.
                // The list must have at least as many entries as the array.
                val placeablesLength: Int = placeables.size
                var i = 0

                var j = 0
                while (j < placeablesLength) {
                    // A null entry fails at the cast to Placeable in the call below.
                    val placeable: Placeable? = placeables[j]
                    // The layout direction comes from the MeasureScope. The other three arguments
                    // are fields read from the state1, state2 and extra slots.
                    androidx.compose.foundation.layout.p.b(
                        subcompose,
                        placeable as Placeable,
                        (owner as List<Measurable>).get(i),
                        (state as MeasureScope).layoutDirection,
                        (state1 as O_2).b,
                        (state2 as O_2).b,
                        (extra as androidx.compose.foundation.layout.q_2).a
                    )
                    j += 1
                    i += 1
                }
            }

            // Accessibility actions of the bottom sheet
            6 -> {
                // The dismiss action is always set. At most one of expand or collapse is added,
                // depending on the sheet state.
                val semantics = p0 as SemanticsPropertyReceiver

                // Wraps the owner callback with code 18 and uses the string in state as the
                // dismiss label.
                val onSettleNextCard = CallbackWrapper(
                    (owner as Function0<Unit>),
                    18
                )
                semantics.set(
                    SemanticsKeys.dismiss,
                    SemanticsValue(
                        state as String,
                        onSettleNextCard
                    )
                )

                // The sheet state is taken from the context slot, and the result of c() is
                // compared with PartiallyExpanded.
                val scaffoldState = (context as SheetState)
                val targetState = scaffoldState.c()
                val hiddenState = SheetValue.PartiallyExpanded
                val anchorLazyListState = extra as UiScope
                // When the two match, an expand action is added, labelled by state1 and built as
                // PasswordNavigationEvent code 16 over the sheet state and the UiScope.
                if (targetState == hiddenState) {
                    val definition = PasswordNavigationEvent(
                        (context as Any),
                        (anchorLazyListState as Any),
                        (context as Any), 16
                    )
                    semantics.set(
                        SemanticsKeys.expand,
                        SemanticsValue(
                            state1 as String,
                            definition
                        )
                    )
                } else {
                    // Otherwise a collapse action is added only when this check on
                    // PartiallyExpanded passes. If it fails, only dismiss is set.
                    if (scaffoldState.c.h()
                            .f(hiddenState)
                    ) {
                        // The collapse action is built from the sheet state and the UiScope, and
                        // state2 supplies its label.
                        val definition = androidx.compose.material3.l_2(
                            scaffoldState,
                            anchorLazyListState
                        )
                        semantics.set(
                            SemanticsKeys.collapse,
                            SemanticsValue(
                                state2 as String,
                                definition
                            )
                        )
                    }
                }
            }

            else -> {

                // Handles account-settings effects. Here owner holds the navigation object, state1
                // the logout action, state2 the key callback and extra the back action.
                val sideEffect = p0 as ViewSideEffect
                // This local shadows the context property, typed as Context for the calls below.
                val context: Context = this.context as Context
                val isBusyState = state as MutableState<LoadingIndicator?>

                when (sideEffect) {
                    is StringResourceMessage ->{
                        ComposeHelpers.showMessage(
                            context.getString(sideEffect.resId),
                            true,
                            isBusyState
                        )
                    }

                    is ErrorMessageEffect ->{
                        isBusyState.value = LoadingIndicator(
                            sideEffect.message,
                            true
                        )
                    }

                    is EditProfileEffect ->{
                        // Route names are plain strings. The edit and change-password routes
                        // differ only in that string.
                        D_2.l(owner as D_2, "EditProfileScreen", null, 6)
                    }

                    is ChangePasswordEffect ->{
                        D_2.l(owner as D_2, "ChangePasswordScreen", null, 6)
                    }

                    is LogoutEffect ->{
                        (state1 as MainActivityAction).invoke()
                    }

                    is OpenSubscriptionsEffect ->{
                        // Opens the Play Store subscriptions page with a VIEW intent started from
                        // the held Context.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions")
                            )
                        )
                    }

                    is VerifyCancelKey ->{
                        (state2 as MainActivityCallback)
                            .invoke((sideEffect as VerifyCancelKey).hKey)
                    }

                    is BackEffect ->{
                        (extra as MainActivityAction).invoke()
                    }

                    is DebugEffect ->{
                        // DebugEffect logs a line and then runs the same back action as
                        // BackEffect.
                        Log.e("TOSUBSCRIPTIONTESTING", "AccountSetting: ")
                        (extra as MainActivityAction).invoke()
                    }
                }
            }

        }
        // Every branch except kind 4 ends here and returns Unit.
        return Unit
    }
}
