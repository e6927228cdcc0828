/*
 * Runs one of 30 unrelated actions, chosen by caseId, each time the callback is invoked with a
 * single argument. Each case casts receiverA, receiverB and the input to the types it expects, so
 * a caseId paired with the wrong receivers fails only at a cast inside invoke. The cases cover
 * view-model state updates, localised intro text, navigation graph registration, snapshot drawing
 * and traversal, popup positioning, screen side effects, overscroll edge-effect replacement,
 * constraint layout steps, billing result tracking, insets listener setup, text selection menus,
 * sheet gestures and semantics, and input-session teardown. Instances share no state beyond their
 * receivers. Case 10 builds a case 11 instance and calls it once per edge field name.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2
import android.view.SurfaceView
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.text.selection.M
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material3.f1_2
import androidx.compose.material3.v1_2
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.P_2
import androidx.compose.ui.platform.Q_2
import androidx.compose.ui.platform.S_2
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.b0_2
import androidx.compose.ui.platform.x0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.window.PopupPositionProvider
import animation.AnimatedValue
import app.compose.lambdas.DisposableResultLambda
import app.compose.lambdas.StateUpdateLambda
import app.effects.ErrorEffectLambda
import app.intro.ui.IntroState
import app.main.nav.MainActivityScreenContent
import app.main.nav.MainArgumentBuilders
import app.main.nav.MainScreenContent
import app.navigation.HomeDestination
import app.navigation.NavigationDataDestination
import app.navigation.SubscriptionDataDestination
import app.semantics2.ForwardingEdgeEffect
import app.overscroll.OverscrollPatcher
import app.overscroll.SnapshotCapture
import app.snapshot.ViewSnapshot
import app.subscription.googleui.ConstantResultAction
import app.subscription.nav.StartBillingAction
import app.subscription.nav.SubscriptionArgumentBuilders
import app.subscription.nav.SubscriptionScreenContent
import app.subscription.ui.InitBillingClient
import app.subscription.ui.ToSubscriptionWebView
import app.tracking.AdjustTracker
import async.CoroutineLauncher
import callbacks.ActionInvoker
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.intro.data.responses.IntroScreensResponse
import com.talravia.dalvivio.features.intro.domain.IntroScreenStateView
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.features.intro.presentation.IntroViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import comments.CommentsState
import comments.ContentDetailsState
import comments.DetailsComponents
import comments.EpisodesResult
import comments.OnCommentFieldChange
import comments.Share
import comments.SnapshotNodeVisitor
import comments.ToPlayer
import composition.ComposableContent
import constraints.ConstrainedRef
import constraints.ConstraintMeasurer
import constraints.ConstraintsState
import constraints.DimensionSpec
import constraints.LayoutMeasurer
import contextmenu.MenuScope
import contextmenu.MenuState
import geometry.SizeValues
import inputs.TextInputHost
import java.lang.ref.WeakReference
import java.security.MessageDigest
import kotlin.jvm.internal.Lambda
import layoutcore.DimensionValue
import menulabels.MenuLabel
import navcompose.GraphComposables
import navgraph.GraphBuilder
import navgraph.HostController
import navgraph.NavArgs
import placement.PlacementContext
import pointer.PointerChange
import popup.PopupDisposeResult
import popup.PopupWindowLayout
import runtime.ObservableState
import scopes.LaunchScope
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.PropertyKeys
import semantics.SemanticsSetters
import textinput.PasswordMask
import transform.OriginPacking
import ui.bitmap.BitmapViewRegistry
import ui.bitmap.SnapshotCanvas

/**
 * Single-argument callback shared by several call sites; [caseId] selects the behaviour and
 * [receiverA] / [receiverB] hold the values it captured.
 */
class DispatchLambda(val caseId: Int, val receiverA: Any?, val receiverB: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes caseId at 11 and stores target as receiverA and context as receiverB, the reverse of
     * the parameter order; case 11 reads them in that arrangement.
     */
    constructor(context: Context, target: Any?) : this(11, target, context)

    /**
     * Fixes caseId at 17 with the view model as receiverA and the package item as receiverB, the
     * two values case 17 reads.
     */
    constructor(viewModel: GooglePayViewModel, item: StorePackagesDataModelItem, price: Double) : this(17, viewModel, item)

    /**
     * Most cases return Unit. Case 2 returns a copied IntroState, case 5 a PopupDisposeResult,
     * case 6 a copied CommentsState, case 10 true, case 18 a DisposableResultLambda, cases 24 and
     * 25 a P_2, and case 26 an x0_2. Cases 0, 2, 5, 6, 18 and 24 to 27 ignore the input.
     */
    override fun invoke(input: Any?): Any? {
        // A caseId outside 0 to 28 does not throw here; it falls to the else branch.
        return when (caseId) {
            0 -> {
                val items = receiverB as ArrayList<*>
                // The captured list is wrapped in a reducer and handed to setState, so the view
                // model applies the change itself instead of having the state replaced directly.
                val reducer = ListStateReducer(0, items)
                (receiverA as UserHistoryViewModel).setState(reducer)
                Unit
            }

            1 -> {
                val scope = input as GraphicsLayerScope
                val scale = receiverA as State<*>
                // The same scale state value is passed to both h and g, so they always get equal
                // values; receiverB's state feeds b. Each State value must be a Number or the cast
                // fails.
                scope.h((scale.value as Number).toFloat())
                scope.g((scale.value as Number).toFloat())
                scope.b(((receiverB as State<*>).value as Number).toFloat())
                Unit
            }

            2 -> {
                val viewModel = receiverA as IntroViewModel
                // The current state is read first because the returned copy keeps every field of
                // it that this case does not set.
                val value = viewModel.viewState.value as IntroState
                val language = viewModel.preferences.getLanguage()
                val response = receiverB as IntroScreensResponse
                // Only "ar" and "en" are matched; any other language value, including an unset
                // one, falls back to the Fr fields. A missing text becomes an empty string instead
                // of null, here and for every field below.
                val joinButton = when (language) {
                    "ar" -> response.joinBtnAr ?: ""
                    "en" -> response.joinBtnEn ?: ""
                    else -> response.joinBtnFr ?: ""
                }
                val loginButton = when (language) {
                    "ar" -> response.loginBtnAr ?: ""
                    "en" -> response.loginBtnEn ?: ""
                    else -> response.loginBtnFr ?: ""
                }
                // Builds one screen per DTO in the response's order; an empty DTO list gives an
                // empty screen list. A missing background image becomes an empty string.
                val screens = response.mobileMetaDtos.map { dtos ->
                    val backGroundImg = dtos.backGroundImg ?: ""
                    val title = when (language) {
                        "ar" -> dtos.titleAr ?: ""
                        "en" -> dtos.titleEn ?: ""
                        else -> dtos.titleFr ?: ""
                    }
                    val description = when (language) {
                        "ar" -> dtos.descriptionAr ?: ""
                        "en" -> dtos.descriptionEn ?: ""
                        else -> dtos.descriptionFr ?: ""
                    }
                    IntroScreenStateView(backGroundImg, title, description)
                }
                // The copy is returned, not stored. The caller must apply it to the view state for
                // the new intro texts to show.
                IntroState.copyState(value, false, IntroScreenUiModel(joinButton, loginButton, screens), 13)
            }

            3 -> {
                // Registers every main route on the builder, each with its own content object and
                // key. The DetailsScreen and data routes declare arguments and pass 124 where the
                // argument-free routes pass 126.
                val navGraphBuilder = input as GraphBuilder
                val homeRoute = HomeDestination.route
                val navController = receiverA as HostController
                val activity = receiverB as MainActivity
                val homeContent = MainActivityScreenContent(navController, activity, 1)
                GraphComposables.composable(navGraphBuilder, homeRoute, null, ComposableContent(1586199441, homeContent, true), 126)
                val searchContent = MainScreenContent(navController, 3)
                GraphComposables.composable(navGraphBuilder, "SearchScreen", null, ComposableContent(143311482, searchContent, true), 126)
                val reelsContent = MainScreenContent(navController, 4)
                GraphComposables.composable(navGraphBuilder, "ReelsScreen", null, ComposableContent(-271736103, reelsContent, true), 126)
                val favoritesContent = MainScreenContent(navController, 5)
                GraphComposables.composable(navGraphBuilder, "FavoritesScreen", null, ComposableContent(-686783688, favoritesContent, true), 126)
                val moreContent = MainActivityScreenContent(navController, activity, 2)
                GraphComposables.composable(navGraphBuilder, "MoreScreen", null, ComposableContent(-1101831273, moreContent, true), 126)
                // The argument name "id" matches the {id} placeholder in the route string
                // registered below; both must change together.
                val detailsArguments = b_2.B(NavArgs.argument("id", MainArgumentBuilders.ID))
                val detailsContent = MainActivityScreenContent(activity, navController)
                GraphComposables.composable(navGraphBuilder, "DetailsScreen/{id}", detailsArguments, ComposableContent(-1516878858, detailsContent, true), 124)
                val notificationContent = MainScreenContent(navController, 6)
                GraphComposables.composable(navGraphBuilder, "NotificationScreen", null, ComposableContent(-1931926443, notificationContent, true), 126)
                val accountSettingContent = MainActivityScreenContent(navController, activity, 4)
                GraphComposables.composable(navGraphBuilder, "AccountSettingScreen", null, ComposableContent(1947993268, accountSettingContent, true), 126)
                val changePasswordContent = MainScreenContent(navController, 0)
                GraphComposables.composable(navGraphBuilder, "ChangePasswordScreen", null, ComposableContent(1532945683, changePasswordContent, true), 126)
                val editProfileContent = MainActivityScreenContent(navController, activity, 0)
                GraphComposables.composable(navGraphBuilder, "EditProfileScreen", null, ComposableContent(1117898098, editProfileContent, true), 126)
                val coloresContent = MainScreenContent(navController, 1)
                GraphComposables.composable(navGraphBuilder, "ColoresScreen", null, ComposableContent(1110644580, coloresContent, true), 126)
                // The route is built by appending a placeholder: if the destination route were
                // "Data", the pattern would be "Data/{navigation_data}", and its argument below
                // uses the same name.
                val dataRoute = NavigationDataDestination.route + "/{navigation_data}"
                val dataArguments = b_2.B(NavArgs.argument("navigation_data", MainArgumentBuilders.NAVIGATION_DATA))
                val dataContent = MainScreenContent(navController, 2)
                GraphComposables.composable(navGraphBuilder, dataRoute, dataArguments, ComposableContent(695596995, dataContent, true), 124)
                Unit
            }

            4 -> {
                // The input is a predicate over views. A holder is skipped when its view is null
                // or the predicate returns false. Any other holder's bitmap is drawn into its
                // resolved bounds. The null source rectangle makes Android draw the whole bitmap,
                // scaled to fit those bounds.
                val predicate = input as Function1<Any?, *>
                for (holder in (receiverA as BitmapViewRegistry).holders) {
                    val view = holder.getView() as SurfaceView?
                    if (view == null || !(predicate.invoke(view) as Boolean)) {
                        continue
                    }
                    val description = holder.viewDescription
                    (receiverB as SnapshotCanvas).canvas.drawBitmap(holder.getBitmap(), null, description.resolvedBounds, null)
                }
                Unit
            }

            5 -> {
                // The provider is replaced before refreshPosition is called, so the refresh works
                // against the new provider. The returned object goes back to the caller.
                val layout = receiverA as PopupWindowLayout
                layout.positionProvider = receiverB as PopupPositionProvider
                layout.refreshPosition()
                PopupDisposeResult()
            }

            6 -> {
                val viewModel = receiverA as ContentCommentsViewModel
                // Returns a copy of the current comments state that carries the text from the
                // field-change event. As in case 2, the caller has to apply it.
                CommentsState.copyState(
                    viewModel.viewState.value as CommentsState,
                    (receiverB as OnCommentFieldChange).comment,
                    11
                )
            }

            7 -> {
                // Only Share, ToPlayer and EpisodesResult effects are handled; any other side
                // effect does nothing.
                val sideEffect = input as ViewSideEffect
                val activityContext = receiverA as Context
                if (sideEffect is Share) {
                    val content = ((receiverB as ObservableState).value as ContentDetailsState).content
                    // A null content or content name shares an empty name instead of failing.
                    val contentName = content?.contentName ?: ""
                    DetailsComponents.shareContent(activityContext, sideEffect.url, contentName)
                } else if (sideEffect is ToPlayer) {
                    com.google.common.util.concurrent.a_2.S(activityContext, sideEffect.contentFileId, sideEffect.episodeId)
                } else if (sideEffect is EpisodesResult) {
                    // The video list is turned into an array before it is stored as an intent
                    // extra.
                    val videos = sideEffect.videos.toTypedArray()
                    val intent = Intent(activityContext, ShortVideoActivity::class.java)
                    intent.putExtra("short_videos", videos)
                    activityContext.startActivity(intent)
                }
                Unit
            }

            8 -> {
                // Registers the three subscription routes. Only the data route declares an
                // argument and passes 124 instead of 126.
                val navGraphBuilder = input as GraphBuilder
                val navController = receiverA as HostController
                val activity = receiverB as NewSubscriptionActivity
                val mainContent = SubscriptionScreenContent(navController, activity, 0)
                GraphComposables.composable(navGraphBuilder, "SubscriptionMainScreen", null, ComposableContent(-1482459151, mainContent, true), 126)
                // The route is built the same way as in case 3: the destination route plus
                // "/{navigation_data}", matching the argument name registered with it.
                val dataRoute = SubscriptionDataDestination.route + "/{navigation_data}"
                val dataArguments = b_2.B(NavArgs.argument("navigation_data", SubscriptionArgumentBuilders.NAVIGATION_DATA))
                val dataContent = SubscriptionScreenContent(activity, navController)
                GraphComposables.composable(navGraphBuilder, dataRoute, dataArguments, ComposableContent(-2141192728, dataContent, true), 124)
                val verifyContent = SubscriptionScreenContent(navController, activity, 2)
                GraphComposables.composable(navGraphBuilder, "CreditCardVerifiyPhoneScreen", null, ComposableContent(-1046366295, verifyContent, true), 126)
                Unit
            }

            9 -> {
                // The bounds are shifted in place by the capture's origin offset. With left 10 and
                // an x offset of 5 the left edge becomes 15. Invoking this case twice on the same
                // snapshot shifts it twice.
                val snapshot = input as ViewSnapshot
                val offset = (receiverA as SnapshotCapture).originOffset
                snapshot.resolvedBounds.offset(offset.x, offset.y)
                val visitor = receiverB as SnapshotNodeVisitor
                val backgrounds = snapshot.backgrounds
                // Every background is visited before any overlay, each list in index order. A null
                // list is skipped, not treated as an error.
                if (backgrounds != null) {
                    for (index in 0 until backgrounds.size) {
                        visitor.invoke(backgrounds[index])
                    }
                }
                val overlays = snapshot.overlays
                if (overlays != null) {
                    for (index in 0 until overlays.size) {
                        visitor.invoke(overlays[index])
                    }
                }
                Unit
            }

            10 -> {
                // The class is compared by exact equality, so a subclass of the overscroll
                // modifier class is not patched.
                val element = input as Modifier.Element
                if (element.javaClass == OverscrollPatcher.OVERSCROLL_MODIFIER_CLASS) {
                    // If b_2.w gives null for this element, the element is left unchanged.
                    val overscrollEffect = b_2.w("overscrollEffect", element)
                    if (overscrollEffect != null) {
                        // Replace each edge effect of the overscroll modifier with a forwarding one.
                        val wrapEffect = DispatchLambda(receiverB as Context, overscrollEffect)
                        wrapEffect.invoke("leftEffect")
                        wrapEffect.invoke("topEffect")
                        wrapEffect.invoke("rightEffect")
                        wrapEffect.invoke("bottomEffect")
                    }
                }
                // Returns true for every element, whether or not it was patched.
                true
            }

            11 -> {
                // The input is a field name such as "leftEffect". The value is replaced only when
                // it is non-null and not already a ForwardingEdgeEffect, so calling this case
                // again on the same target does not wrap an effect twice.
                val fieldName = input as String
                val target = receiverA
                val effect = b_2.w(fieldName, target) as EdgeEffect?
                if (effect != null && effect !is ForwardingEdgeEffect) {
                    val context = receiverB as Context
                    // The forwarding effect is built from the captured context and the effect it
                    // replaces, then passed to b_2.C with the target and the same field name.
                    b_2.C(target, ForwardingEdgeEffect(context, effect), fieldName)
                }
                Unit
            }

            12 -> {
                // The resolver is called with the whole constraints state. Its result, which must
                // be a DimensionValue, becomes the dimension of the reference found by id.
                val state = input as ConstraintsState
                state.reference((receiverA as ConstrainedRef).id).dimension =
                    ((receiverB as DimensionSpec).resolver as Function1<Any?, *>).invoke(state) as DimensionValue
                Unit
            }

            13 -> {
                // Passes the placement scope from the input and the captured list to the
                // measurer's performLayout.
                val placementScope = input as PlacementContext
                (receiverA as ConstraintMeasurer).performLayout(placementScope, receiverB as List<*>)
                Unit
            }

            14 -> {
                // Does the same as case 13, but through a LayoutMeasurer.
                val placementScope = input as PlacementContext
                (receiverA as LayoutMeasurer).performLayout(placementScope, receiverB as List<*>)
                Unit
            }

            15 -> {
                // Only the two billing-related effects are acted on; any other effect is ignored.
                val sideEffect = input as ViewSideEffect
                if (sideEffect is InitBillingClient) {
                    (receiverA as StartBillingAction).invoke()
                } else if (sideEffect is ToSubscriptionWebView) {
                    (receiverB as HostController).navigateBack()
                }
                Unit
            }

            16 -> {
                // Updates state only when no error is given. A non-null Throwable is dropped
                // without any effect.
                if ((input as Throwable?) == null) {
                    val resultRef = receiverB as kotlin.jvm.internal.y_2
                    val reducer = StateUpdateLambda(resultRef, 3)
                    (receiverA as GooglePayViewModel).setState(reducer)
                }
                Unit
            }

            // A null error means success: tracking events are sent and the SECOND effect is set. A
            // non-null error is wrapped in an ErrorEffectLambda instead.
            17 -> {
                val error = input as Throwable?
                val viewModel = receiverA as GooglePayViewModel
                if (error == null) {
                    val nameEn = (receiverB as StorePackagesDataModelItem).nameEn
                    val user = viewModel.userPreferences.getUser()
                    // Hex-encoded SHA-256 of the user's phone number, sent as an Adjust partner parameter.
                    var hashedPhone = ""
                    // A missing user or phone is still hashed, as an empty byte array, so the
                    // parameter is always present.
                    val phone = user?.phone ?: ""
                    val bytes = phone.toByteArray(Charsets.UTF_8)
                    val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                    // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256
                    // result gives 64 characters. A byte of -1 is formatted unsigned as "ff".
                    for (index in 0 until digest.size) {
                        hashedPhone += String.format("%02x", digest[index])
                    }
                    val adjustEvent = AdjustEvent("aqktca")
                    AdjustTracker.trackAdjustEvent("aqktca")
                    adjustEvent.addPartnerParameter("hashed_phone_number", hashedPhone)
                    // The package name is checked without regard to case, in the order Weekly,
                    // Monthly, Annual, and the first match wins. For example, "weekly plan" takes
                    // the first branch. Each matched branch also sends the same shared token, and
                    // a name with none of these words sends no extra events.
                    if (nameEn.contains("Weekly", ignoreCase = true)) {
                        AdjustTracker.trackAdjustEvent("9mgmfu")
                        AdjustTracker.trackAdjustEvent("z8u8hm")
                    } else if (nameEn.contains("Monthly", ignoreCase = true)) {
                        AdjustTracker.trackAdjustEvent("sahw0y")
                        AdjustTracker.trackAdjustEvent("z8u8hm")
                    } else if (nameEn.contains("Annual", ignoreCase = true)) {
                        AdjustTracker.trackAdjustEvent("Xqtzpm")
                        AdjustTracker.trackAdjustEvent("z8u8hm")
                    }
                    // The success effect is set only after all tracking calls, so a failure thrown
                    // during tracking leaves no effect set.
                    viewModel.setEffect(ConstantResultAction.SECOND)
                } else {
                    viewModel.setEffect(ErrorEffectLambda(26, error))
                }
                Unit
            }

            18 -> {
                // The counter t tracks how many callers are using the holder. Only a call that
                // finds it at zero sets up the listener, so later callers reuse that setup.
                val insetsHolder = receiverA as c0_2
                val accessCount = insetsHolder.t
                val view = receiverB as View
                // The first accessor installs the insets listeners on the view.
                if (accessCount == 0) {
                    val listener = insetsHolder.u
                    androidx.core.view.z_2.u(view, listener)
                    // A view that is already attached is asked for insets right away. The
                    // attach-state listener added next covers views that attach later.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    androidx.core.view.J_2.n(view, listener)
                }
                // The counter goes up on every call, including the one that installed the
                // listener. The returned object captures the same holder and view.
                insetsHolder.t++
                DisposableResultLambda(6, insetsHolder, view)
            }

            19 -> {
                // The pointer change is consumed only when the observer's o returns true for its
                // position and the captured adjustment; otherwise it stays available to other
                // handlers.
                val change = input as PointerChange
                val position = change.position
                val selectionAdjustment = receiverB as SelectionAdjustment
                if ((receiverA as MouseSelectionObserver).o(position, selectionAdjustment)) {
                    change.consume()
                }
                Unit
            }

            20 -> {
                // Adds four menu items in a fixed order: cut, copy, paste, select all. The last
                // argument of each M (0 to 3) follows that order. A password field never enables
                // cut or copy.
                val menuScope = input as MenuScope
                val manager = receiverA as androidx.compose.foundation.text.selection.I_2
                val isPassword = manager.f is PasswordMask
                val isCollapsed = androidx.compose.ui.text.J_2.b(manager.j().b)
                val editable = manager.k
                // Cut needs a non-collapsed selection, an editable field and no password mask.
                // Copy below drops the editable requirement.
                val canCut = !isCollapsed && editable.value as Boolean && !isPassword
                val cutLabel = MenuLabel(1, 0)
                val menuState = receiverB as MenuState
                MenuScope.item(menuScope, cutLabel, canCut, M(menuState, manager, 0))
                val canCopy = !isCollapsed && !isPassword
                MenuScope.item(menuScope, MenuLabel(2, 0), canCopy, M(menuState, manager, 1))
                // Paste needs an editable field and g?.k() to be true. A null g disables paste.
                val canPaste = editable.value as Boolean && manager.g?.k() == true
                MenuScope.item(menuScope, MenuLabel(3, 0), canPaste, M(menuState, manager, 2))
                // Select all is enabled unless J_2.c of the current selection equals the full text
                // length.
                val canSelectAll = androidx.compose.ui.text.J_2.c(manager.j().b) != manager.j().a.b().length
                MenuScope.item(menuScope, MenuLabel(4, 0), canSelectAll, M(menuState, manager, 3))
                Unit
            }

            21 -> {
                // The fling velocity comes in as any Number and is converted to Float. The settle
                // block is launched in the captured scope, so this case returns before settling
                // finishes.
                val velocity = (input as Number).toFloat()
                val sheetState = receiverB as f1_2
                val settle = androidx.compose.material3.q_2(sheetState, velocity, null)
                CoroutineLauncher.launch(receiverA as LaunchScope, null, null, settle, 3)
                Unit
            }

            22 -> {
                val scope = input as GraphicsLayerScope
                val sheetOffset = (receiverA as f1_2).c.g.j()
                val sheetHeight = SizeValues.heightOf(scope.d())
                // Skips the transform when the sheet offset or the layer height is NaN, or when
                // the height is zero, because the pivot below divides by the height.
                if (!sheetOffset.isNaN() && !sheetHeight.isNaN() && sheetHeight != 0.0f) {
                    val progress = ((receiverB as AnimatedValue).currentValue() as Number).toFloat()
                    scope.h(androidx.compose.material3.M0_2.d(scope, progress))
                    scope.g(androidx.compose.material3.M0_2.e(scope, progress))
                    // The pivot packs 0.5 horizontally and (offset + height) / height vertically.
                    // With an offset of 100 and a height of 400 that gives 1.25, a point below the
                    // layer's bottom edge.
                    scope.M0(OriginPacking.pack(0.5f, (sheetOffset + sheetHeight) / sheetHeight))
                }
                Unit
            }

            23 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Sets the ORDER property to 1.0, applies the captured string as the label, then
                // wraps the captured function in a labelled PRIMARY action with no label text.
                receiver.e(PropertyKeys.ORDER, 1.0f)
                SemanticsSetters.applyLabel(receiver, receiverA as String)
                val onAction = receiverB as Function0<*>
                val invoker = ActionInvoker(onAction, 19)
                receiver.e(ActionKeys.PRIMARY, LabeledAction(null, invoker))
                Unit
            }

            24 -> {
                val context = receiverA as Context
                // The callbacks are registered on the application context, not on the given
                // context, so they stay registered independently of that context. The returned P_2
                // gets the original context and the callbacks, with 0 for this case.
                val applicationContext = context.applicationContext
                val callbacks = receiverB as Q_2
                applicationContext.registerComponentCallbacks(callbacks)
                P_2(context, callbacks, 0)
            }

            25 -> {
                val context = receiverA as Context
                // Same as case 24 for the S_2 callbacks, and passes 1 to the returned P_2.
                val applicationContext = context.applicationContext
                val callbacks = receiverB as S_2
                applicationContext.registerComponentCallbacks(callbacks)
                P_2(context, callbacks, 1)
            }

            26 -> {
                val view = receiverB as androidx.compose.ui.platform.W_2
                // Builds a v1_2 around the captured view and returns a new x0_2 made from the
                // input host and that object.
                val factory = v1_2(1, view)
                val inputHost = receiverA as TextInputHost
                x0_2(inputHost, factory)
            }

            27 -> {
                val session = receiverA as x0_2
                // All work on the session's fields happens under the lock on session.c: e is set,
                // each live wrapper has a() called, and the list is then cleared.
                synchronized(session.c) {
                    session.e = true
                    val connections = session.d
                    val size = connections.size
                    if (size > 0) {
                        val content = connections.content
                        var index = 0
                        // The do-while runs at least once, which is safe only because size was
                        // checked to be above zero. Wrappers whose weak reference has been
                        // collected are skipped.
                        do {
                            val wrapper = (content[index] as WeakReference<*>).get() as NullableInputConnectionWrapper?
                            if (wrapper != null) {
                                wrapper.a()
                            }
                        } while (++index < size)
                    }
                    // The list is cleared whether or not any wrapper was still alive, so no stale
                    // reference stays.
                    session.d.clear()
                }
                (receiverB as androidx.compose.ui.platform.W_2).b.e()
                Unit
            }

            // Case 28 is handled by a separate method that works on the same two receivers.
            28 -> removeFrameCallbackEntry(input)

            else -> {
                (receiverA as androidx.compose.ui.platform.c0_2).a.removeFrameCallback(receiverB as b0_2)
                Unit
            }
        }
    }

    /**
     * Removes the captured callback from the dispatcher's g collection while holding the lock on
     * e. Removing a callback that is not present does nothing.
     */
    private fun removeFrameCallbackEntry(input: Any?): Any? {
        val dispatcher = receiverA as a0_2
        val callback = receiverB as b0_2
        synchronized(dispatcher.e) {
            dispatcher.g.remove(callback)
        }
        return Unit
    }
}
