/*
 * Runs one of many unrelated one-argument bodies, chosen by the case index fixed at construction,
 * with the captured receiver and argument as that body's inputs. The cases cover lazy-list and
 * grid layout, text-field editing and key handling, navigation options and back-stack entries,
 * view-model effects and font resolution. invoke casts p and both captured values to the types its
 * case expects. Some cases hand off to the private helpers below, and font selection also uses
 * closestWeight, withWeight and cachedFont. The class keeps no mutable state of its own: shared
 * state lives in the captured objects, and several of those are changed only under their own
 * locks.
 */
package app.dalvivio.lambda

import app.compose.MultiCaseLambda
import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigator
import app.auth.UserResponseErrorLambda
import cache.PermanentCache
import cache.ResultCache
import collection.ResultCallback
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.android.billingclient.api.u_2
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.google.common.collect.O_2
import composable.ComposableContent
import coroutines.CoroutineLaunch
import coroutines.LaunchMode
import effects.QueueAction
import effects.QueueHolder
import app.compose.lambdas.StateUpdateLambda
import entries.BackStackEntryFactory
import font.AsyncFontListLoader
import font.AsyncLoadTask
import font.AsyncTypeface
import font.DefaultFontFamily
import font.FontCacheEntry
import font.FontCacheKey
import font.FontListFamily
import font.FontRequest
import font.FontStyles
import font.FontWeight
import font.GenericFontFamily
import font.HelperHolder
import font.ImmutableTypeface
import app.compose.ComposeHelpers
import helpers.GridItemAction
import app.dispatch.ToPlayerScreen
import history.ToPlayerScreenBack
import app.dispatch.UserHistoryState
import app.home.ui.LoadingIndicator
import input.CommitCommand
import input.DeleteAllCommand
import input.DeleteSurroundingTextCommand
import input.DeleteSurroundingTextInCodePointsCommand
import input.FinishComposingTextCommand
import input.SetComposingRegionCommand
import input.SetComposingTextCommand
import input.SetSelectionCommand
import input.TextFieldValue
import insets.InsetsStateHolder
import keyinput.KeyHelperCast
import keyinput.KeyHolder
import keys.KeyHelper
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lists.ComposableContentHolder
import lists.ContentTypeLambda
import app.mvi.ErrorMessageEffect
import navgraph.NavGraphBuilders
import app.navigation.EffectDisposer
import navhost.NavigationHolder
import navigation.DefaultPopUpOptions
import navigation.NavBackStackEntry
import navigation.NavGraphBuilder
import navigation.NavHostController
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.NavigationItem
import navigation.NavigationItemHelper
import navigation.NavigationItemHolder
import navigation.NavigationItemRoot
import navigation.PopUpOptions
import org.simpleframework.xml.strategy.a_2
import app.auth.password.PasswordErrorMessageSupplier
import app.auth.password.PasswordStateUpdater
import password.PasswordUiEvent
import placement.LayoutScope
import placement.PlaceableItem
import app.di.activity.PlayerViewState
import ranges.TextRangeHelper
import repository.AuthRepository
import app.adapters.CallbackHub
import runtime.ObservedState
import runtime.RunnerState
import runtime.ShutdownHolder
import runtime.StateHolder2
import scroll.ScrollHelper
import semantics.AccessibilityActionValue
import semantics.SemanticsKeyTable
import semantics.SemanticsSetters
import strings.StringBuilders
import textfield.ListSync
import textfield.SelectionMode
import app.ui.compose.TextBoundaries
import textfield.TextFieldHolder
import textfield.ValueChangeHandler
import typography.FontSynthesizer
import unit.OffsetMath
import unit.PackedValue
import util.Logs
import java.util.concurrent.CancellationException

/**
 * Shared one-argument lambda: [caseIndex] selects the body that runs,
 * with [receiver] and [argument] as the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a case-15 instance: the navigator becomes the receiver and the extras become the
     * argument, so invoke maps back-stack entries through that navigator.
     */
    constructor(navigator: NavigationItemHolder?, navOptions: NavOptions?, extras: Navigator.Extras?) :
        this(15, navigator, extras)

    /**
     * Each branch casts p, receiver and argument to its own types, so an instance built with
     * mismatched values fails with ClassCastException when invoked. Indexes without a branch,
     * including negative ones and anything above 28, run the final lazy-list branch. Results
     * differ by case: Unit for side-effect cases, Boolean for key and text handlers, and a list,
     * string, entry or typeface for the rest.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) { 0 -> {
    // index is the running start offset; it grows by each item's span, so each item starts where
    // the previous one ended.
    var index = 0
    // p is read as an integer group number; the group supplies its items in c and the index of its
    // first item in b.
    val line = (receiver as BillingCoroutinesHolder).group((p as Number).toInt())
    val items = line.c as List<*>
    val result = ArrayList<Pair<Int, PackedValue>>(items.size)
    var itemIndex = line.b
    for (position in 0 until items.size) {
        val span = (items[position] as ItemSpan).packedValue.toInt()
        // Pairs the absolute item index with the packed offset for the running start and span.
        // Example: with b = 4 and spans 1 and 2, the result is (4, offset(0, 1)) followed by (5,
        // offset(1, 2)).
        result.add(itemIndex to PackedValue((argument as Coroutines).offset(index, span)))
        itemIndex++
        index += span
    }
    result
}
 1 -> {
    p as LayoutScope
    val scope = p
    (receiver as ArrayList<*>).forEach { item ->
        val node = item as NodeHolder
        // A node whose position is still Int.MIN_VALUE has not been positioned yet, so any
        // mirrored coordinate would be meaningless; the require stops placement instead.
        require(node.position != Int.MIN_VALUE) {
            "position() should be called first"
        }
        node.children.forEachIndexed { idx, ch ->
            val child = ch as PlaceableItem
            // The packed offset holds one axis in the high 32 bits and the main axis in the low 32
            // bits; the reversed branch rewrites only the low half.
            var pos = node.offset
            node.helper.onPlace(idx, node.index)
            if (node.reverseLayout) {
                // Mirror the main-axis coordinate for a reversed layout
                val startPosition = node.position - (pos and 0xffffffffL).toInt() - child.size
                // Example: position 100, a low half of 10 and a child size of 20 give a start of
                // 70, so the child spans 70 to 90, mirroring 10 to 30.
                pos = ScrollHelper.pack((pos shr 32).toInt(), startPosition)
            }
            // The visual offset is added after mirroring, so it shifts the child in screen space
            // rather than being mirrored with it.
            LayoutScope.placeWithOffset(scope, child, OffsetMath.plus(pos, node.visualOffset))
        }
    }
    (argument as MutableState<*>).value
    Unit
}
 2 -> PlayerViewState(false, receiver as DalvivioPlayerViewItem, argument as List<DalvivioPlayerViewItem>)
 3 -> (receiver as QueueHolder).let { q ->
    q.items.remove(argument)
    QueueAction(0, q, argument)
}
 4 -> {
    (receiver as ReelsViewModel).setState(StateUpdateLambda(argument as Ref.ObjectRef<*>, 1))
    Unit
}
 5 -> {
    val value = p as TextFieldValue?
    if ((receiver as TextFieldValue?) != value) {
        (argument as ValueChangeHandler).invoke(value)
    }
    Unit
}
 6 -> (receiver as TextFieldHolder).let { holder -> val text = p as AnnotatedString
    val state = holder.state
    val callback = holder.callback
    // With an attached state, the text goes through the holder's edit processor and the state is
    // updated from the result; without one, a fresh value is built directly.
    if (state != null) {
        // Replace the whole content with the committed text
        val value = holder.processor.applyCommands(listOf<EditCommand>(DeleteAllCommand(), CommitCommand(text, 1)))
        state.update(null, value)
        // Both paths pass the resulting value to the callback, and this case always returns true.
        callback.invoke(value)
    } else {
        callback.invoke(
            TextFieldValue(text.text, 4, TextRangeHelper.of(text.text.length, text.text.length))
        )
    }
    true
}
 7 -> { (p as KeyHolder).event.let { event ->
    var handled = false
    // A back key can be consumed only while the holder is in selection mode; in any other mode
    // this case returns false.
    if ((receiver as TextFieldHolder).mode() == SelectionMode.Selection) {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && KeyHelper.sameType(
                KeyHelperCast.typeOf(event), 1)) {
            (argument as I_2).e(null)
            handled = true
        }
    }
    handled
}
}
 8 -> { (p as KeyHolder).event.let { ev ->
    var handled = false
    ev.device?.let { d ->
        if (!d.supportsSource(InputDevice.SOURCE_DPAD) || d.isVirtual) return@let
        if (KeyHelper.sameType(KeyHelperCast.typeOf(ev), 2) &&
            ev.source != InputDevice.SOURCE_KEYBOARD) {
            val focusManager = receiver as FocusManager
            // The first matching key wins, and handled is whatever the focus manager returns for
            // that move request.
            handled = when {
                TextBoundaries.isKey(19, ev) -> focusManager.l(5)
                TextBoundaries.isKey(20, ev) -> focusManager.l(6)
                TextBoundaries.isKey(21, ev) -> focusManager.l(3)
                TextBoundaries.isKey(22, ev) -> focusManager.l(4)
                // let runs on a null receiver too, so this branch reports true even when the
                // holder has no keyboard and nothing is called.
                TextBoundaries.isKey(23, ev) -> (argument as TextFieldHolder).keyboard?.b().let { true }
                else -> false
            }
        }
    }
    handled
}
}
 9 -> QueueAction(1, receiver as MutableState<*>, argument as MutableInteractionSource)
 10 -> (receiver as O_2).let { f ->
    val range = (p as MatchResult).range
    // f.b is set only while it is -1, so across several matches it keeps the start of the first
    // one, while the argument's b is overwritten each time with the exclusive end of the latest.
    // Example: matches at 2..3 and then 7..9 leave f.b = 2 and the argument's b = 10. Returning an
    // empty string makes every match vanish when this lambda is used as a Regex.replace transform.
    if (f.b == -1) f.b = range.first
    (argument as O_2).b = range.last + 1
    ""
}
 11 -> { (p as LazyGridScope).let {
    val items = receiver as List<*>
    val content = ComposableContentHolder(0, items, argument as GridItemAction)
    // The item count, the content-type lambda and the content holder all read the same list
    // captured here, so index i means the same item in each.
    ComposeHelpers.gridItems(it, items.size, ContentTypeLambda(0, items), ComposableContent(419800761, content, true), 12)
    Unit
} }
 12 -> {
    val semantics = p as SemanticsPropertyReceiver
    // The receiver string becomes the content description, and an accessibility action is attached
    // whose body is MultiCaseLambda case 24 over the captured ListSync.
    SemanticsSetters.setDescription(semantics, receiver as String)
    val action = MultiCaseLambda(24, argument as ListSync)
    semantics.set(SemanticsKeyTable.actionKey, AccessibilityActionValue(null, action))
    Unit
}
 13 -> {
    val insets = p as WindowInsets
    (receiver as InsetsStateHolder).insets.value = A_2(argument as C_2, insets)
    Unit
}
 14 -> {
    p as NavOptionsBuilder
    // Both animations are set to 0 on every call, whatever the destination.
    p.builder.run {
        enterAnim = 0
        exitAnim = 0
    }
    // A null destination, or one that isn't a NavigationItemRoot, gets only the animation change.
    when (val destination = receiver as NavigationItem?) {
        is NavigationItemRoot -> {
            val navController = argument as NavHostController
            // Pop up to the graph's start destination unless the current
            // destination's parent already belongs to this graph's hierarchy
            var inHierarchy = false
            for (item in NavigationItemHelper.hierarchy(destination)) {
                // Items are compared by equals against the parent of the controller's current
                // destination.
                if (item == navController.currentDestination()?.parent) {
                    inHierarchy = true
                    break
                }
            }
            if (!inHierarchy) {
                val navigationDestinationId =
                    NavigationItemHelper.startDestination(navController.graph()).id
                p.popUpToId = navigationDestinationId
                p.inclusive = false
                // popUpToId and inclusive are set first; inclusive and saveState are then
                // overwritten with whatever DefaultPopUpOptions writes into a fresh PopUpOptions,
                // so those defaults decide the final pop behaviour.
                val options = PopUpOptions()
                DefaultPopUpOptions.instance.invoke(options)
                p.inclusive = options.inclusive
                p.saveState = options.saveState
            }
        }
    }
    Unit
}
 15 -> {
    val entry = p as NavBackStackEntry
    // An entry whose destination isn't a NavigationItem, or one for which navigate returns null,
    // makes this case return null.
    val destination = entry.destination as? NavigationItem
    if (destination != null) {
        entry.arguments()
        val bc = receiver as NavigationItemHolder
        val f = bc.navigate(destination)
        if (f != null) {
            // When navigation resolves to the same destination, the original entry is returned
            // unchanged, keeping its identity.
            if (f == destination) return entry
            val b = bc.state()
            // For a different destination, a new entry is built from the controller's context,
            // lifecycle state and view-model store owner, with the resolved destination's default
            // arguments merged into the entry's own.
            val args = f.withDefaultArguments(entry.arguments())
            val r = b.controller
            return BackStackEntryFactory.create(r.context, f, args, r.lifecycleState(), r.viewModelStoreOwner)
        }
    }
    null
}
 16 -> { val navGraphBuilder = p as NavGraphBuilder
    val navHostController = receiver as NavHostController
    val authenticationActivity = argument as AuthenticationActivity
    val composableContent = ComposableContentHolder(1, navHostController, authenticationActivity)
    // Registers the "LoginScreen" route on the graph builder, with content that captures the
    // controller and the activity.
    NavGraphBuilders.composable(navGraphBuilder, "LoginScreen", null, ComposableContent(1796197250, composableContent, true), 126)
    Unit
}
 // p is the callback that the async font loader receives when pending fonts are handled in the
 // background.
 17 -> selectTypeface(
    onAsyncResult = p as Function1<*, *>,
    resolver = receiver as HelperHolder,
    request = argument as FontRequest
)
 18 -> cacheResult(p as TypefaceResult, receiver as AuthRepository, argument)
 19 -> QueueAction(4, receiver as NavigationHolder, argument as NavBackStackEntry)
 20 -> { val host = receiver as NavHostController
    val o = argument as LifecycleOwner
    // Nothing changes when the same owner is passed again, so the observer is never added twice to
    // one owner by this case.
    if (o != host.lifecycleOwner) {
        val prev = host.lifecycleOwner
        val lo = host.lifecycleObserver
        // The observer leaves the previous owner before joining the new one; a null previous owner
        // skips the removal.
        prev?.lifecycle?.removeObserver(lo)
        host.lifecycleOwner = o
        o.lifecycle.addObserver(lo)
    }
    EffectDisposer(0)
}
 21 -> {
    val command = p as EditCommand
    val builder = ComposeHelpers.stringBuilderOf(if ((receiver as EditCommand?) === command) " > " else "   ")
    // Identity, not equals, decides the marker: the captured command gets " > " and every other
    // command gets three spaces, keeping descriptions aligned. Text commands print only their text
    // length, so a 5-character commit with cursor 1 on the marked line reads " >
    // CommitTextCommand(text.length=5, newCursorPosition=1)".
    val description = when (command) {
        is CommitCommand -> StringBuilders.appendWithSuffix(
            StringBuilder("CommitTextCommand(text.length=").append(command.text.text.length).append(", newCursorPosition="),
            command.newCursorPosition, ')'
        )
        is SetComposingTextCommand -> StringBuilders.appendWithSuffix(
            StringBuilder("SetComposingTextCommand(text.length=").append(command.text.text.length).append(", newCursorPosition="),
            command.newCursorPosition, ')'
        )
        is SetComposingRegionCommand -> command.toString()
        is DeleteSurroundingTextCommand -> command.toString()
        is DeleteSurroundingTextInCodePointsCommand -> command.toString()
        is SetSelectionCommand -> command.toString()
        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
        is DeleteAllCommand -> "DeleteAllCommand()"
        else -> {
            // simpleName is null for anonymous classes, hence the fallback label.
            val name = command::class.simpleName
            "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
        }
    }
    builder.append(description).toString()
}
 // The response is read from the ref when this runs, not when the lambda was built; a null element
 // leaves the view model untouched.
 22 -> { ((receiver as Ref.ObjectRef<*>).element as UserResponse?)?.let {
    // Only the exact string "success" counts; any other result takes the error path, which updates
    // state before raising an error effect built from the response.
    if (it.result == "success") (argument as PasswordViewModel).setEffect(
        PasswordErrorMessageSupplier.instance
    )
    else {
        (argument as PasswordViewModel).setState(PasswordStateUpdater(argument, 15))
        (argument as PasswordViewModel).setEffect(UserResponseErrorLambda(it, 2))
    }
}
    Unit }
 // An error effect puts a LoadingIndicator holding its message into the argument state, a
 // PasswordUiEvent runs the receiver callback, and any other effect is ignored.
 23 -> (p as ViewSideEffect).let { event ->
    when (event) {
        is ErrorMessageEffect -> {
            val message = event.message
            (argument as MutableState<Any?>).value = LoadingIndicator(message, true)
        }
        is PasswordUiEvent -> (receiver as Function0<*>).invoke()
        else -> Unit
    }
    Unit
}
 // Cases 24 to 26 take p as the failure, or null, passed to the handler, and each clean up their
 // captured holder under its lock.
 24 -> onRequestDone(p as Throwable?, receiver as StateHolder2, argument)
 25 -> removeCallback(p as Throwable?, receiver as CallbackHub, argument)
 26 -> shutdownWithError(p as Throwable?, receiver as ShutdownHolder, argument as Throwable?)
 // The value goes to the composition first, and then to the ResultCallback only if one was
 // captured.
 27 -> { (receiver as ControlledComposition).o(p)
    (argument as ResultCallback?)?.add(p)
    Unit }
 // ToPlayerScreen passes its content and episode ids to the two-argument callback,
 // ToPlayerScreenBack runs the receiver, and other events are dropped.
 28 -> (p as ViewSideEffect).let { event ->
    when (event) {
        is ToPlayerScreenBack -> (receiver as Function0<*>).invoke()
        is ToPlayerScreen -> (argument as Function2<Any?, Any?, Any?>).invoke(event.contentId, event.episodeId)
        else -> Unit
    }
    Unit
}
 else -> { (p as LazyListScope).let {
    // A null history is treated as empty, so the list gets zero items; the size and the content
    // both use this one read of the state.
    val history = ((receiver as ObservedState).value as UserHistoryState).userHistory ?: emptyList()
    val content = ComposableContentHolder(2, history, argument as UserHistoryViewModel)
    it.items(history.size, null, ContentTypeLambda(1, history), ComposableContent(-632812321, content, true))
    Unit
} } }
    }

    /**
     * Under the repository's lock, a result whose b() is true is stored under the request, and any
     * other result removes that request's entry instead.
     */
    private fun cacheResult(result: TypefaceResult, repository: AuthRepository, request: Any?): Any? {
        synchronized(repository.lock as a_2) {
            if (result.b()) {
                (repository.cache as ResultCache).put(request, result)
            } else {
                (repository.cache as ResultCache).remove(request)
            }
        }
        return Unit
    }

    /**
     * The error is not consulted; the counter is reset to 0 only once the last awaiter has been
     * removed, within the same locked block.
     */
    private fun onRequestDone(error: Throwable?, holder: StateHolder2, awaiter: Any?): Any? {
        synchronized(holder.lock) {
            holder.awaiters.remove(awaiter)
            if (holder.awaiters.isEmpty()) {
                holder.awaiterCount.set(0)
            }
        }
        return Unit
    }

    /**
     * Removal is by equals under the hub's lock, and removing an absent callback changes nothing.
     */
    private fun removeCallback(error: Throwable?, hub: CallbackHub, callback: Any?): Any? {
        synchronized(hub.lock) {
            (hub.callbacks as ArrayList<Any?>).remove(callback)
        }
        return Unit
    }

    /**
     * cause becomes the close cause even when null, while the state moves to ShutDown only if no
     * state was set before, so an earlier state is kept.
     */
    private fun shutdownWithError(jobCause: Throwable?, holder: ShutdownHolder, cause: Throwable?): Any? {
        synchronized(holder.lock) {
            if (cause != null) {
                // Attach the job's own failure unless it was only a cancellation
                val suppressed = jobCause?.takeIf { it !is CancellationException }
                if (suppressed != null) {
                    Logs.addSuppressed(cause, suppressed)
                }
            }
            holder.closeCause = cause
            holder.state.compareAndSet(null, RunnerState.ShutDown)
        }
        return Unit
    }

    /**
     * Picks the best matching font of a font list family and loads it; async fonts that are
     * not loaded yet are handed to a background loader. Falls back to the platform typefaces.
     */
    private fun selectTypeface(onAsyncResult: Function1<*, *>, resolver: HelperHolder, request: FontRequest): Any? {
        val adapter = resolver.listAdapter
        val loader = resolver.platformLoader
        val createDefault = resolver.createDefaultTypeface
        val family = request.fontFamily
        var result: Any? = null
        // Only list families are resolved here; for any other family, result stays null and the
        // platform fallback below decides.
        if (family is FontListFamily) {
            val fonts: List<*> = family.fonts
            val weight = request.fontWeight
            val style = request.fontStyle
            // The first pass keeps fonts that match both weight and style; the weight search below
            // runs only when none do.
            var matched: List<Any?> = fonts.filter { (it as Font).b() == weight && FontStyles.equal(it.c(), style) }
            if (matched.isEmpty()) {
                val styleMatched = fonts.filter { FontStyles.equal((it as Font).c(), style) }
                // Style outranks weight: the weight search runs among style matches when there are
                // any, else across all fonts.
                val candidates: List<*> = if (styleMatched.isNotEmpty()) styleMatched else fonts
                val desired = weight.weight
                // Weights below lowerNormal prefer the nearest lighter weight, weights above
                // upperNormal prefer the nearest heavier one, and weights in between first look
                // heavier but no higher than upperNormal.
                matched = if (weight.compareTo(FontWeight.lowerNormal) < 0) {
                    withWeight(candidates, closestWeight(candidates, desired, true, null, null))
                } else if (weight.compareTo(FontWeight.upperNormal) > 0) {
                    withWeight(candidates, closestWeight(candidates, desired, false, null, null))
                } else {
                    // When the bounded search finds no weight, ifEmpty retries with upperNormal as
                    // the lower bound instead.
                    withWeight(candidates, closestWeight(candidates, desired, false, null, FontWeight.upperNormal)).ifEmpty {
                        withWeight(candidates, closestWeight(candidates, desired, false, FontWeight.upperNormal, null))
                    }
                }
            }
            val cache = adapter.cache
            val loaded = run {
                var pending: MutableList<Font>? = null
                var index = 0
                // Fonts are tried in order, and the first one that yields a typeface ends the
                // loop; pending carries along any async fonts seen before it.
                while (index < matched.size) {
                    val font = matched[index] as Font
                    val strategy = font.a()
                    if (TextRangeHelper.sameValue(strategy, 0)) {
                        // Blocking: a font that can't be loaded is an error
                        val entry = cachedFont(cache, font)
                        val typeface = if (entry != null) {
                            entry.value
                        } else {
                            val value = try {
                                loader.loadBlocking(font)
                            } catch (e: Exception) {
                                // A loader exception is wrapped with the font in its message; a
                                // null result from the loader fails just below, after it has been
                                // passed to u_2.B.
                                throw IllegalStateException("Unable to load font $font", e)
                            }
                            u_2.B(cache, font, loader, value)
                            value
                        }
                        if (typeface == null) {
                            throw IllegalStateException("Unable to load font $font")
                        }
                        // The typeface is adjusted by FontSynthesizer for the requested weight,
                        // style and synthesis setting before being returned with the pending list.
                        return@run pending to FontSynthesizer.synthesize(request.fontSynthesis, typeface, font, request.fontWeight, request.fontStyle)
                    } else if (TextRangeHelper.sameValue(strategy, 1)) {
                        // Optional: a font that can't be loaded is skipped
                        val entry = cachedFont(cache, font)
                        val typeface = if (entry != null) {
                            entry.value
                        } else {
                            // runCatching turns any loader failure into null, so this font is
                            // skipped and the loop moves on.
                            val value = runCatching { loader.loadBlocking(font) }.getOrNull()
                            u_2.B(cache, font, loader, value)
                            value
                        }
                        if (typeface != null) {
                            return@run pending to FontSynthesizer.synthesize(request.fontSynthesis, typeface, font, request.fontWeight, request.fontStyle)
                        }
                    } else if (TextRangeHelper.sameValue(strategy, 2)) {
                        // Async: fonts not in the cache yet are collected for the background loader
                        val entry = cache.m(font, loader)
                        if (entry == null) {
                            val fontsToLoad = pending
                            if (fontsToLoad == null) {
                                pending = mutableListOf(font)
                            } else {
                                fontsToLoad.add(font)
                            }
                        } else {
                            val typeface = entry.value
                            // A cached entry with a null value is skipped, like a failed optional
                            // font.
                            if (typeface != null) {
                                return@run pending to FontSynthesizer.synthesize(request.fontSynthesis, typeface, font, request.fontWeight, request.fontStyle)
                            }
                        }
                    } else {
                        throw IllegalStateException("Unknown font type $font")
                    }
                    index++
                }
                // When no font loads, the default typeface from createDefaultTypeface stands in,
                // still paired with any pending async fonts.
                pending to createDefault.invoke(request)
            }
            val pendingFonts = loaded.first
            val typeface = loaded.second
            // No pending fonts means the typeface is final. Otherwise the current typeface is
            // returned inside an AsyncTypeface, while an AsyncFontListLoader holding the pending
            // fonts, the cache and onAsyncResult is launched in the adapter's scope.
            result = if (pendingFonts == null) {
                ImmutableTypeface(typeface, true)
            } else {
                val asyncLoader = AsyncFontListLoader(pendingFonts, typeface, request, adapter.cache, onAsyncResult, loader)
                CoroutineLaunch.launch(adapter.scope, null, LaunchMode.UNDISPATCHED, AsyncLoadTask(asyncLoader, null), 1)
                AsyncTypeface(asyncLoader)
            }
        }
        if (result == null) {
            val platform = resolver.platformAdapter
            val fallbackFamily = request.fontFamily
            val isDefault = fallbackFamily == null || fallbackFamily is DefaultFontFamily
            val typefaces = platform.typefaces as PlatformTypefaces
            val style = request.fontStyle
            val weight = request.fontWeight
            // A null family and DefaultFontFamily both take the default platform typeface for the
            // style and weight, a GenericFontFamily is looked up by family, and anything else
            // throws.
            val fallback = when {
                isDefault -> ImmutableTypeface(typefaces.e(style, weight), true)
                fallbackFamily is GenericFontFamily -> ImmutableTypeface(typefaces.d(fallbackFamily, weight, style), true)
                else -> null
            }
            result = fallback ?: throw IllegalStateException("Could not load font")
        }
        return result
    }

    /**
     * Checks the result cache first and then the permanent cache, both under the cache's d lock,
     * with a key built from the font and null.
     */
    private fun cachedFont(cache: u_2, font: Font): FontCacheEntry? =
        synchronized(cache.d as a_2) {
            val key = FontCacheKey(font, null)
            (cache.b as ResultCache).get(key) as FontCacheEntry?
                ?: (cache.c as PermanentCache).get(key) as FontCacheEntry?
        }

    private fun withWeight(fonts: List<*>, target: FontWeight?): List<Any?> =
        fonts.filter { (it as Font).b() == target }

    /**
     * Finds the weight closest to [desired] among [fonts], within the optional bounds.
     * An exact match wins; otherwise the nearest weight below or above is taken,
     * whichever side [preferBelow] selects, falling back to the other side.
     */
    private fun closestWeight(fonts: List<*>, desired: Int, preferBelow: Boolean, min: FontWeight?, max: FontWeight?): FontWeight? {
        var below: FontWeight? = null
        var above: FontWeight? = null
        for (index in 0 until fonts.size) {
            val candidate = (fonts[index] as Font).b()
            if (min != null && candidate.weight < min.weight) continue
            // Bounds drop candidates outside min and max inclusive; an exact match sets both sides
            // and stops the scan at once.
            if (max != null && candidate.weight > max.weight) continue
            if (candidate.weight < desired) {
                if (below == null || candidate.weight > below.weight) {
                    below = candidate
                }
            } else if (candidate.weight > desired) {
                if (above == null || candidate.weight < above.weight) {
                    above = candidate
                }
            } else {
                below = candidate
                above = candidate
                break
            }
        }
        // Example: candidates at 300, 500 and 700 with 600 desired give 500 below and 700 above,
        // so preferBelow picks 500 and otherwise 700. With only 700, both choices return 700; with
        // no candidate in bounds, the result is null.
        return if (preferBelow) below ?: above else above ?: below
    }
}
