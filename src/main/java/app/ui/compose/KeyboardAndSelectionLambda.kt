/*
 * Packs three parameterless callbacks into one Function0, chosen by caseIndex and steered by a
 * boolean flag and two untyped arguments. Case 0 serves a text field click, case 1 may launch a
 * drawer coroutine, and any other index may remove a key from a preference store.
 */
package app.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.auth.password.PreferenceStore
import app.coroutines.internal.CoroutineScopeHolder
import async.AppLogger
import collection.KeyedStore
import drawer.DrawerState
import snackbar.DrawerStateHolder
import snackbar.DrawerValue
import focus.TextInputService
import kotlin.jvm.internal.Lambda

class KeyboardAndSelectionLambda : Lambda<Any>, Function0<Any> {
    val caseIndex: Int
    val flag: Boolean
    val firstArg: Any?
    val secondArg: Any?

    constructor(caseIndex: Int, holderOrStore: Any?, keyOrScope: Any?, isOpen: Boolean) : super(0) {
        this.caseIndex = caseIndex
        this.flag = isOpen
        this.firstArg = holderOrStore
        this.secondArg = keyOrScope
    }

    /**
     * Always selects case 0. The third argument becomes flag, which decides whether an already
     * focused field calls b() on its keyboard controller.
     */
    constructor(state: FocusedTextState, service: TextInputService, isEmpty: Boolean) : super(0) {
        this.caseIndex = 0
        this.firstArg = state
        this.secondArg = service
        this.flag = isEmpty
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val state = firstArg as FocusedTextState
                if (!state.hasFocus()) {
                    (secondArg as TextInputService).request()
                } else if (!flag) {
                    val keyboardController: SoftwareKeyboardController? = state.keyboardController
                    keyboardController?.b()
                }
                // Case 0 returns true on every path, whether or not anything was requested.
                return true
            }
            1 -> {
                if (flag) {
                    val drawerState = firstArg as DrawerState
                    // Runs only when flag is set and confirmStateChange accepts
                    // DrawerValue.Closed. Otherwise no coroutine is launched and the drawer state
                    // is not touched.
                    if (drawerState.swipeState.confirmStateChange.invoke(DrawerValue.Closed) as Boolean) {
                        AppLogger.launch(secondArg as CoroutineScopeHolder, null, null, DrawerStateHolder(drawerState, null), 3)
                    }
                }
                return Unit
            }
            else -> {
                // Removal happens only when flag is true. The cast of keyedValues to KeyedStore
                // throws if it holds another type.
                if (flag) {
                    val store = firstArg as PreferenceStore
                    val key = secondArg as String
                    (store.keyedValues as KeyedStore).remove(key)
                }
                return Unit
            }
        }
    }
}
