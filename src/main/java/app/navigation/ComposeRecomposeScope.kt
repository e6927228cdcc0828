/*
 * Replays one of two composable calls with arguments captured when the object is built. The first
 * constructor sets kind 0 and stores the arguments for CategoryListComposable.renderForRoute. The
 * second sets kind 1 and stores the arguments for PasswordScreen. Both constructors fill the same
 * fields, so what a field holds depends on kind, and invoke casts each field back to the type its
 * constructor took.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation3.NavHostController
import app.auth.password.PasswordMode
import app.password.PasswordScreen
import app.runtime.updateChangedFlags
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.google.common.util.concurrent.CategoryListComposable
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Can be passed wherever a (Composer, Int) -> Unit is expected. Every field is a val, so what it
 * replays is fixed at construction.
 */
class ComposeRecomposeScope : Function2<Composer, Int, Unit> {
    /**
     * The first constructor sets 0 and the second sets 1. invoke treats any value other than 0 as
     * the password case.
     */
    val kind: Int
    /**
     * Holds a NavHostController for kind 0 and a PasswordViewModel for kind 1. The cast in invoke
     * throws if kind and contents don't match.
     */
    val viewModel: Any?
    val label: String
    val mode: Any?
    val alignmentOrButtonText: Any?
    val text: String
    /**
     * Holds onFirst for kind 0 and onPasswordChanged for kind 1. It is the only field typed
     * Function1, so neither constructor can put a Function0 callback here.
     */
    val firstHandler: Function1<*, *>
    /**
     * Holds the onSecond callback for kind 0 but the typeId String for kind 1. invoke therefore
     * casts it to a function or a String depending on kind.
     */
    val secondHandlerOrTypeId: Any?
    val thirdHandler: Function<*>
    val fourthHandler: Function<*>
    val fifthHandler: Function<*>
    /**
     * These are the changed flags from the original call. invoke sets their lowest bit and passes
     * the result through updateChangedFlags.
     */
    val flags: Int

    constructor(
        navController: NavHostController,
        startRoute: String,
        modifier: Modifier,
        alignment: Alignment,
        route: String,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>,
        onThird: Function1<*, *>,
        onFourth: Function1<*, *>,
        onFifth: Function1<*, *>,
        flags: Int,
    ) {
        kind = 0
        viewModel = navController
        label = startRoute
        mode = modifier
        alignmentOrButtonText = alignment
        text = route
        firstHandler = onFirst
        secondHandlerOrTypeId = onSecond
        thirdHandler = onThird
        fourthHandler = onFourth
        fifthHandler = onFifth
        this.flags = flags
    }

    constructor(
        viewModel: PasswordViewModel,
        mode: PasswordMode,
        title: String,
        subtitle: String,
        nextButtonText: String,
        typeId: String,
        onNextClick: Function0<*>,
        onPasswordChanged: Function1<*, *>,
        onTogglePasswordVisibility: Function0<*>,
        onForgetPasswordClick: Function0<*>,
        flags: Int,
    ) {
        kind = 1
        this.viewModel = viewModel
        this.mode = mode
        label = title
        text = subtitle
        // The button text goes into a field typed Any? because kind 0 keeps an Alignment in the
        // same field.
        alignmentOrButtonText = nextButtonText
        secondHandlerOrTypeId = typeId
        thirdHandler = onNextClick
        // onPasswordChanged is the only single-argument callback, so it takes the Function1 field.
        // The three Function0 callbacks go into the untyped Function<*> fields.
        firstHandler = onPasswordChanged
        fourthHandler = onTogglePasswordVisibility
        fifthHandler = onForgetPasswordClick
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Fields are unpacked in the same positions the first constructor filled, so swapping
            // an assignment there would hand the wrong callback to the wrong parameter.
            0 -> CategoryListComposable.renderForRoute(
                viewModel as NavHostController,
                label,
                mode as Modifier,
                alignmentOrButtonText as Alignment,
                text,
                firstHandler,
                secondHandlerOrTypeId as Function1<*, *>,
                thirdHandler as Function1<*, *>,
                fourthHandler as Function1<*, *>,
                fifthHandler as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1),
            )

            else -> PasswordScreen(
                viewModel = viewModel as PasswordViewModel,
                mode = mode as PasswordMode,
                title = label,
                subtitle = text,
                nextButtonText = alignmentOrButtonText as String,
                typeId = secondHandlerOrTypeId as String,
                onNextClick = thirdHandler as Function0<Unit>,
                onPasswordChanged = firstHandler as Function1<String, Unit>,
                onTogglePasswordVisibility = fourthHandler as Function0<Unit>,
                onForgetPasswordClick = fifthHandler as Function0<Unit>,
                composer = composer,
                changed = updateChangedFlags(flags or 1),
            )
        }
    }
}
