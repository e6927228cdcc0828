/*
 * Collects top-level helpers that the app's screens call directly. The Compose helpers cover the
 * bottom navigation bar, pager auto-advance, lifecycle observation, keyboard-driven layout
 * changes, list scroll position and ripple-free clicks. The Activity and Window helpers cover
 * full-screen, status bar and keep-screen-on flags. The Intent helpers open links, email and
 * sharing and restart at the splash screen, and the rest poll connectivity and switch locale. No
 * state is kept at file level. A few functions chain: onInternetConnectionMissed wraps
 * networkTracking, showLanguagesSheet builds options with languageRadioButton, which colors text
 * through textColor, and setLanguage routes to updateResourcesLegacy.
 */
@file:JvmName("UiExtensionsKt")

package com.talravia.dalvivio.utils.extensions

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import bottomsheet.showBottomSheet
import com.talravia.reels.R
import com.talravia.dalvivio.domain.AppLanguage
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.LayoutLanguagesSheetBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.CategoryScreen
import navigation.FavoritesScreen
import navigation.MoreScreen
import navigation.ReelsScreen
import navigation.SearchScreen
import navigation.TabScreen
import theme.colors
import theme.typography

/**
 * Draws one bottom-bar entry for screen inside the caller's navigation Row. Selection comes from
 * the currentDestination the caller passes in, while the click handler reads navController's own
 * current destination at click time.
 */
@Composable
fun RowScope.AddItem(
    screen: CategoryScreen,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    // True when the destination or any parent graph in its hierarchy has screen's route, so a tab
    // stays highlighted while a nested screen under it shows; a null destination gives false.
    val isCurrentDestOn =
        currentDestination?.hierarchy?.any { it.route == screen.route } == true
    val notSelectedCo = colors().disabled
    val selectedCo = colors().primary
    NavigationBarItem(
        selected = isCurrentDestOn,
        onClick = {
            if (navController.currentDestination?.route != screen.route) {
                // Skipped when already on this route, so tapping the active tab does nothing.
                navController.navigate(screen.route) {
                    // Popping back to the graph's start destination before pushing keeps the back
                    // stack short: switching tabs A, then B, then C leaves the start destination
                    // and C, not A, B and C stacked.
                    popUpTo(navController.graph.findStartDestination().id)
                    // Avoids pushing a second copy of the route when it is already on top.
                    launchSingleTop = true
                }
            }
        },
        icon = {
            Icon(painter = painterResource(screen.icon?:0), contentDescription = "Navigation Icon",
                modifier = Modifier.size(25.dp))
        },
        label = {
            Text(
                text = stringResource(screen.title ?: 0),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().labelStyle
            )
        },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = selectedCo,
            selectedTextColor = selectedCo,
            unselectedIconColor = notSelectedCo,
            unselectedTextColor = notSelectedCo
        ),
    )

}


/**
 * Advances an accompanist pager one page every delayInMillis and wraps from the last page back to
 * page 0.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun com.google.accompanist.pager.PagerState.AutoScrolling(
    delayInMillis: Long = 2500,
) {
    // Keyed on currentPage, so any page change, including a manual swipe, cancels the running
    // delay and restarts the timer from the newest page.
    LaunchedEffect(currentPage) {
        delay(delayInMillis)
        // With pageCount 3, page 0 goes to 1, page 1 to 2, and page 2 back to 0.
        animateScrollToPage(
            page = if (currentPage < pageCount - 1)
                currentPage + 1 else 0
        )
    }
}



/**
 * Forwards every lifecycle event of lifecycleOwner to onEvent while this composable is in the
 * composition.
 */
@Composable
fun LifecycleObserver(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit,
    onDispose: () -> Unit = {}
) {
    // If a different owner is passed, this effect is disposed and re-run, moving the observer from
    // the old owner to the new one.
    DisposableEffect(lifecycleOwner) {
        // Create an observer that triggers our callback when the lifecycle event is fired
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(ownder: LifecycleOwner, event: Lifecycle.Event) {
                // addObserver brings a new observer up to the owner's current state, so right
                // after registration onEvent can receive several catch-up events in a row.
                onEvent(event)
            }
        }

        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Runs after removal, so the caller's callback sees no further events; it also runs
            // when lifecycleOwner changes, not only on leaving the composition.
            onDispose()
        }
    }
}


/**
 * Reports through onChange whether the hosting view shrank enough to count as the soft keyboard
 * being open.
 */
@SuppressLint("InternalInsetResource","DiscouragedApi")
@Composable
fun OnScreenHeightChangedByKeyboard(
    onChange: (visible: Boolean) -> Unit
) {
    val view = LocalView.current
    // Held in Compose state so that a change recomposes and re-runs the effect below, which is
    // what delivers onChange.
    var keyboardOpen by remember { mutableStateOf(false) }
    // register a listener to be notified of changes on the containing view
    val onGlobalLayoutListener= View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        // new layout constraints - bottom
        val newBottom = bottom
        // previous layout constraints - bottom
        val oldBottom = oldBottom
        // Counts as open when the bottom moved up by more than a quarter of the view's new height:
        // bottom 2400 to 1500 with top 0 gives a drop of 900 against 1500 / 4 = 375, so true;
        // moving back gives a negative drop, so false.
        keyboardOpen = (oldBottom - newBottom) > (view.height / 4)
    }
    // Keyed on keyboardOpen, so each change removes and re-adds the listener and calls onChange
    // with the new value; on first composition onChange(false) is sent.
    DisposableEffect(keyboardOpen) {
        view.addOnLayoutChangeListener(onGlobalLayoutListener)
        onChange(keyboardOpen)
        onDispose {
            view.removeOnLayoutChangeListener(onGlobalLayoutListener)
        }
    }
}


/**
 * Keeps the part of url after the fixed prefix and rebuilds the link as that prefix plus the part.
 * A url without the prefix is appended whole. No resolveActivity check is done, so startActivity
 * throws ActivityNotFoundException when nothing handles the link.
 */
fun OpenWhatsApp(context: Context, url: String) {
    val number = url.substringAfter("https://wa.me/")
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://wa.me/"+number)
    context.startActivity(intent)
}


/**
 * Acts only when the view's context is itself an Activity; any other context type leaves the
 * window unchanged.
 */
@Composable
fun View.TransparentStatusBar(
    lightStatusBar: Boolean = false
) {
    val context = this.context
    if (context is Activity) {
        // Re-applies the window settings after every successful recomposition, keeping the icon
        // style in step with lightStatusBar.
        SideEffect {
            // With false, content is laid out under the system bars, so callers must apply insets
            // themselves.
            WindowCompat.setDecorFitsSystemWindows(context.window, false)
            WindowCompat.getInsetsController(context.window, this).apply {
                // True gives dark status bar icons for light backgrounds.
                isAppearanceLightStatusBars = lightStatusBar
            }
            context.window.statusBarColor = Color.Transparent.toArgb()
        }
    }
}


/**
 * Reverses enableFullScreen. On API 30 and up both status and navigation bars are shown through
 * the insets controller; a null controller skips the call. Older versions only clear
 * FLAG_FULLSCREEN.
 */
fun Activity.disableFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.show(
            WindowInsets.Type.statusBars()
        )
        window.insetsController?.show(
            WindowInsets.Type.navigationBars()
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}


/**
 * Blocks user scrolling by holding the list's scroll lock at PreventUserInput priority inside a
 * coroutine that suspends forever. The block lasts until scope cancels it or until
 * reEnableScrolling starts a scroll of equal priority, which cancels this one.
 */
fun LazyListState.disableScrolling(scope: CoroutineScope) {
    scope.launch {
        scroll(MutatePriority.PreventUserInput) {
            awaitCancellation()
        }
    }
}


/**
 * Hides status and navigation bars through the insets controller on API 30 and up. Below that only
 * FLAG_FULLSCREEN is set, which hides the status bar but not the navigation bar.
 */
fun Activity.enableFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(
            WindowInsets.Type.statusBars()
        )
        window.insetsController?.hide(
            WindowInsets.Type.navigationBars()
        )
    } else {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

/**
 * Divides this by the screen density and uses the quotient as sp; 36f at density 3 gives 12.sp.
 */
@Composable
fun Float.getNonScaledSp() = (this / LocalDensity.current.density).sp


/**
 * Reads the default display's height in pixels through the deprecated getMetrics call, so the
 * value describes the display rather than this window's content area.
 */
@Suppress("DEPRECATION")
fun Activity.getWindowHeight(): Int {
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}


/* Lazy Column Scroll State extensions */
val LazyListState.isAtBottom: Boolean
    /**
     * derivedStateOf, remembered per LazyListState, makes readers recompose only when the Boolean
     * flips rather than on every scroll frame.
     */
    @Composable get() {
        return remember(this) {
            derivedStateOf {
                val visibleItems = layoutInfo.visibleItemsInfo
                val itemsCount = layoutInfo.totalItemsCount

                // An empty list is never at bottom. Otherwise the last visible item must be the
                // final item and must end within the viewport: with 20 items, index 19 at offset
                // 900 with size 120 ends at 1020, past a viewEndOffset of 1000, so false.
                itemsCount != 0 && visibleItems.last().let {
                    val viewEndOffset = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                    it.index + 1 == layoutInfo.totalItemsCount &&
                            (it.offset + it.size <= viewEndOffset)
                }
            }
        }.value
    }


val LazyListState.isAtTop: Boolean
    @Composable get() {
        return remember(this) {
            derivedStateOf {
                val visibleItems = layoutInfo.visibleItemsInfo
                val itemsCount = layoutInfo.totalItemsCount

                // An empty list counts as at top. Otherwise it is true as soon as item 0 is
                // visible at all, even partly scrolled, since its offset is not checked.
                itemsCount == 0 || visibleItems.first().index == 0
            }
        }.value
    }


/**
 * Decides by substring match whether the current route belongs to a tab screen, comparing it with
 * TabScreen.route and the simple class names of the four listed screen types. Any route that
 * merely contains one of these names also counts. A null entry, destination or route gives false.
 */
fun State<NavBackStackEntry?>.isCurrentRouteTabScreen() =
    value?.destination?.route?.let {
        when {
            it.contains(TabScreen.route) -> true
            it.contains(SearchScreen::class.simpleName.toString()) -> true
            it.contains(ReelsScreen::class.simpleName.toString()) -> true
            it.contains(FavoritesScreen::class.simpleName.toString()) -> true
            it.contains(MoreScreen::class.simpleName.toString()) -> true
            else -> false
        }
    } ?: false


// When set to true ensures the screen will stay on while the activity is visible
fun Activity.keepScreenOn(mode: Boolean) {
    if (mode) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        // Clearing the flag restores the normal screen timeout; the flag applies only to this
        // activity's window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}


// Only hiding is handled; showing the keyboard is left to the system
fun View.keyboardVisibility(isShow: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (!isShow) {
        // Uses this view's window token, so the view must be attached to a window; flag 0 means no
        // extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}


/**
 * Builds one full-width radio option labelled with the language's displayed name. The caller
 * supplies id so that showLanguagesSheet can map a checked id back to a position in
 * AppLanguage.values().
 */
fun Context.languageRadioButton(language: AppLanguage, id: Int): RadioButton {
    val radioButton =
        RadioButton(this).apply {
            this.id = id
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    // setMargins takes raw pixels, so this 30 px bottom gap changes in physical
                    // size with screen density.
                    setMargins(0, 0, 0, 30)
                }
            text = language.displayedName
            textSize = 14f
            textColor(R.color.body_text_gray)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // The radio circle uses the same gray color resource as the text.
            buttonTintList = ContextCompat.getColorStateList(this@languageRadioButton, R.color.body_text_gray)
        }
    return radioButton
}


/**
 * Polls connectivity every 10 seconds and hands the result to onTrackNetwork on the main thread at
 * each tick. The first report comes after 10 seconds, not at once. Connected means the active
 * network uses Wi-Fi, cellular or Ethernet.
 */
fun Activity.networkTracking(
    onTrackNetwork: (isConnected: Boolean) -> Unit
) {

    // Prepare variables
    val networkTrackingDisposable = CompositeDisposable()
    // Written in doOnNext and read in subscribe, both on the main thread, so each tick reports the
    // value it just computed.
    var isCurrentlyConnected = false
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)

    // On API 29 and up, polling follows this activity's own pause and resume callbacks, so nothing
    // is polled until the next onActivityResumed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Track for connection changes using callbacks
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // Stop tracking when activity goes to background
                networkTrackingDisposable.clear()
            }

            override fun onActivityResumed(activity: Activity) {
                // Start tracking when activity retrieves focus
                networkTrackingDisposable.add(Observable.interval(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // A null manager or no active network leaves capabilities null, and that
                        // reports false.
                        val networkCapabilities = connectivityManager?.getNetworkCapabilities(
                            connectivityManager.activeNetwork
                        )
                        isCurrentlyConnected =
                            networkCapabilities != null && networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            )
                                || networkCapabilities != null && networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                                || networkCapabilities != null && networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        )
                    }
                    .subscribe { onTrackNetwork(isCurrentlyConnected) }
                )
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    } else {
        // Track for connection changes using rx intervals
        try {
            // Below API 29 one interval starts at once and keeps polling through pauses until this
            // activity is destroyed.
            networkTrackingDisposable.add(Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Reset first so a tick with no active network info reports false instead of
                    // the previous value.
                    isCurrentlyConnected = false
                    connectivityManager?.also {
                        // Uses the deprecated NetworkInfo type; any type other than mobile, Wi-Fi
                        // or Ethernet reports false.
                        it.activeNetworkInfo?.also { networkInfo ->
                            // Network info is available to begin checking properties
                            isCurrentlyConnected =
                                networkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                                    networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                                    networkInfo.type == ConnectivityManager.TYPE_ETHERNET
                        }
                    }
                }
                .subscribe { onTrackNetwork(isCurrentlyConnected) })
        } catch (_: Exception) {
            // Stop tracking if something unexpected occurs
            networkTrackingDisposable.dispose()
        }
        // Stop tracking when this activity is destroyed
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // These callbacks are application-wide, so only this activity's destruction stops
                // polling. dispose is final, and the callback then unregisters itself.
                if (activity === this@networkTracking) {
                    networkTrackingDisposable.dispose()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}


/**
 * Makes the element clickable with no visual indication; remembering the interaction source keeps
 * it across recompositions.
 */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit) = clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    enabled = true,
    onClick = onClick
)


fun Activity.onInternetConnectionMissed(action: () -> Unit) {
    // Runs action on every poll that finds no connection, so while the network is down it repeats
    // every 10 seconds rather than once.
    this.networkTracking { isConnected -> if (!isConnected) { action.invoke() } }
}


/**
 * Opens a chooser for mailto handlers. Recipients, subject and text are attached only when
 * non-empty. A toast is shown instead of launching when resolveActivity finds no handler.
 */
fun Context.openEmailChooser(
    subject: String = "",
    text: String = "",
    recipients: Array<String> = arrayOf("support@mail.example"),
) =
    Intent(Intent.ACTION_SENDTO)
        .apply {
            data = "mailto:".toUri()
            if (recipients.isNotEmpty()) putExtra(Intent.EXTRA_EMAIL, recipients)
            if (subject.isNotEmpty()) putExtra(Intent.EXTRA_SUBJECT, subject)
            if (text.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, text)
        }
        .let { Intent.createChooser(it, "Send Email") }
        .run {
            if (resolveActivity(this@openEmailChooser.packageManager) != null) this@openEmailChooser.startActivity(this)
            else Toast.makeText(this@openEmailChooser, "No web E-mail app found.", Toast.LENGTH_SHORT).show()
        }


fun Context.openUrl(url: String) {
    // Checking resolveActivity first means a missing handler shows a toast instead of throwing
    // ActivityNotFoundException.
    Intent(Intent.ACTION_VIEW).setData(url.toUri()).run {
        if (resolveActivity(this@openUrl.packageManager) != null) this@openUrl.startActivity(this)
        else Toast.makeText(this@openUrl, "No web browser app found.", Toast.LENGTH_SHORT).show()
    }
}


/**
 * Starting a scroll at the same PreventUserInput priority cancels the forever-suspended scroll
 * from disableScrolling. The empty block then finishes at once and releases the lock, so user
 * input works again.
 */
fun LazyListState.reEnableScrolling(scope: CoroutineScope) {
    scope.launch {
        scroll(MutatePriority.PreventUserInput) {}
    }
}


/**
 * Acts only when this is an Activity; from any other context it does nothing. It starts the splash
 * screen, then finishAffinity closes this activity and those below it in the task with the same
 * affinity.
 */
fun Context.restartApp() {
    val activity = this as? Activity
    val intent = Intent(this, SplashActivity::class.java).apply {
        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    activity?.apply {
        startActivity(intent)
        finishAffinity()
    }
}


/**
 * Changes this context's resources in place, along with the JVM default locale, and returns the
 * same context.
 */
fun Context.setLanguage(language: String): Context {
    return updateResourcesLegacy(this, language)
}


/**
 * Paints the status bar with a color resource. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
 * translucent status cleared for statusBarColor to take effect.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int, useDarkIcons: Boolean = false) {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS))
        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
        // Assigning systemUiVisibility replaces all of its flags, so other visibility flags set
        // earlier are cleared; the light-status-bar flag gives dark icons.
        decorView.systemUiVisibility =
            if (useDarkIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }
}


/**
 * Expands a bottom sheet dialog to the full display height; id is the sheet container's view id.
 * The cast throws ClassCastException when this is not a BottomSheetDialog, and it sits outside the
 * try.
 */
fun DialogInterface.setupFullHeight(id: Int) {
    val bottomSheetDialog = this as BottomSheetDialog
    val bottomSheet = bottomSheetDialog.findViewById<View>(id) as FrameLayout?
    try {
        // A missing view makes the !! throw, and a view with no BottomSheetBehavior makes from
        // throw; inside the try either case only prints the stack trace.
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        if (layoutParams != null) layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheet.layoutParams = layoutParams
        // Opens the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Shows a sheet with one radio button per AppLanguage and pre-checks the one whose value equals
 * currentAppLanguage. On selection it reports the language and closes the sheet.
 */
fun Context.showLanguagesSheet(
    currentAppLanguage:String,
    onLanguageSelected:(AppLanguage)->Unit = {}
) {
    showBottomSheet(this, LayoutLanguagesSheetBinding.inflate(LayoutInflater.from(this))) { sheet, binding ->
        val radioGroup = RadioGroup(this).apply {
            orientation = RadioGroup.VERTICAL
            AppLanguage.values().forEachIndexed { index, language ->
                addView(
                    this@showLanguagesSheet.languageRadioButton(
                        language = language, id = index
                    )
                )
            }
            // Runs before the listener is set, so the preselection neither reports a choice nor
            // closes the sheet. With no match the index is -1, and check(-1) leaves nothing
            // selected.
            check(
                AppLanguage.values().indexOfFirst {
                    it.value == currentAppLanguage
                }
            )
            // Ids were set to indexes, so the id maps straight back into values(); tapping the
            // third button gives id 2.
            setOnCheckedChangeListener{ _, id ->
                onLanguageSelected.invoke(AppLanguage.values()[id])
                sheet.dismiss()
            }
        }
        binding.languagesRadioGroup.addView(radioGroup)
    }
}


/**
 * Shares link as plain text through a system chooser titled with the share string resource.
 */
fun Context.showShareDialog(link: String) {
    with(Intent(Intent.ACTION_SEND)) {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
        this@showShareDialog.startActivity(Intent.createChooser(this, this@showShareDialog.getString(R.string.share)))
    }
}


/**
 * Starts activity with optional extras, then finishes this one so back does not return to it.
 */
fun <T> Activity.startActivityAndFinishCurrent(
    activity: Class<T>,
    args: Bundle? = null
) {
    val intent = Intent(this, activity)
    args?.let { intent.putExtras(it) }
    startActivity(intent)
    finish()
}


/**
 * Uses a color state list so a selector resource keeps its state-dependent colors.
 */
fun TextView.textColor(@ColorRes color: Int) =
    setTextColor(ContextCompat.getColorStateList(context, color))


/**
 * Starts activity with optional extras and keeps this activity on the back stack.
 */
fun <T> Activity.toActivity(
    activity: Class<T>,
    args: Bundle? = null
) {
    val intent = Intent(this, activity)
    args?.let { intent.putExtras(it) }
    startActivity(intent)
}


fun PagerState.toNextPage(
    coroutineScope: CoroutineScope
) {
    // On the last page this does nothing, unlike AutoScrolling, which wraps to page 0. The target
    // page is computed inside the coroutine when it runs.
    if (currentPage < pageCount - 1) {
        coroutineScope.launch {
            animateScrollToPage(
                page = currentPage + 1)
        }
    }
}


@Suppress("DEPRECATION")
fun updateBaseContextLocale(language: String, context: Context): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }
    configuration.locale = locale
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    return context
}


@TargetApi(android.os.Build.VERSION_CODES.N)
private fun updateResources(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = context.resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return context.createConfigurationContext(configuration)
}


@Suppress("DEPRECATION")
private fun updateResourcesLegacy(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.locale = locale
    configuration.setLayoutDirection(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return context
}
