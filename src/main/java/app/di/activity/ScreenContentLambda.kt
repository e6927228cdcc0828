/*
 * Serves as one restart lambda for several composables: six untyped slots plus changed and variant
 * hold the arguments, and invoke casts them back and calls the composable that variant selects.
 * Each typed constructor fixes its own variant (5, 2, 3, 4, 7 or 8) and stores parameters in its
 * own slot order, while the general constructor takes the variant from the caller; the matching
 * invoke branch must read the slots in that same order. Every branch except 5 forwards changed
 * with bit 0 set through Q.d_2.O; branch 5 instead draws a logo, a horizontally spaced list of
 * category items and a clickable action image itself, positioned with Z0 references.
 */
package app.di.activity

import L1.D_2
import Q.S_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.W_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accountsetting.AccountSettingScreen
import callbacks.CallbackLambda
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import details.DetailsScreen
import kotlin.jvm.internal.Lambda
import network.NetworkStateManager
import password.PasswordScreen
import rows.CategoryItemsLambda
import screens.ConstraintLambdas
import screens.CountryOperatorSelector
import screens.ListConstraintLambda
import settings.SettingsAction
import settings.SettingsState
import theme.AppTheme
import u.K_2
import v.b0_2
import verification.VerificationScreen

/**
 * Restart lambda shared by several composables; [variant] selects which one it re-invokes.
 */
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 PlayerContent, 1 VerificationScreen, 2 PasswordScreen, 3 DetailsScreen, 4
     * CountryOperatorSelector, 5 the inline layout, 6 AccountSettingScreen, 7 J5.a_2.c; any other
     * value reaches androidx.compose.animation.a_2.d. Variants 0, 1 and 6 can only come from the
     * general constructor.
     */
    @JvmField
    val variant: Int

    /**
     * What each slot holds depends on variant; see the constructor that sets that variant.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val changed: Int

    @JvmField
    val third: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val sixth: Any?

    constructor(
        scope: Z0.m_2?,
        action: Function0<*>?,
        changed: Int,
        items: List<*>?,
        category: CategoryModel?,
        onItemClick: Function1<*, *>?,
        onActionClick: Function0<*>?,
    ) : super(2) {
        // Variant 5 keeps the items in third, the category in fifth, the item click in fourth and
        // the action click in sixth, whose bits in changed drive the rebuild of the click lambda.
        variant = 5
        first = scope
        second = action
        this.changed = changed
        third = items
        fifth = category
        fourth = onItemClick
        sixth = onActionClick
    }

    /**
     * flags is read only by variant 5; every other branch calls its target on each invocation and
     * returns Unit.
     */
    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        val second = this.second
        val unit = Unit
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        val first = this.first
        val sixth = this.sixth
        val changed = this.changed
        when (variant) {
            0 -> {
                val composer = composerObject as Composer
                // Bit 0 is set before Q.d_2.O; example: changed 0x30 becomes 0x31.
                val updatedChanged = Q.d_2.O(1 or changed)
                // Slots map in order: first url, second title, third model, fourth onDismiss,
                // fifth lifecycle, sixth the NetworkStateManager, which must be non-null or the
                // cast throws.
                val videoUrl = first as String?
                val model = third as PlayerViewModel?
                val onDismiss = fourth as Function1<*, *>?
                val lifecycle = fifth as androidx.lifecycle.n_2?
                PlayerScreenHost.PlayerContent(
                    videoUrl, second as String?, model, onDismiss, lifecycle,
                    sixth as NetworkStateManager, composer, updatedChanged
                )
                return unit
            }
            1 -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(1 or changed)
                // Every slot is cast to a non-null type here, so any null argument makes the
                // restart throw.
                VerificationScreen.Content(
                    first as AuthViewModel, second as VerificationViewModel, third as D_2,
                    fourth as Function0<*>, fifth as Function0<*>, sixth as Function0<*>, composer, updatedChanged
                )
                return unit
            }
            2 -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(1 or changed)
                // The model sits in third, the third text in fifth and the fourth text in sixth,
                // mirroring the PasswordViewModel constructor.
                val secondText = second as String?
                val thirdText = fifth as String?
                PasswordScreen.Content(
                    third as PasswordViewModel, first as String?, secondText, thirdText, sixth as String?,
                    fourth as Function1<*, *>, composer, updatedChanged
                )
                return unit
            }
            3 -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(1 or changed)
                // Model in second, text in first, back stack entry in third, route in sixth,
                // lifecycle in fifth and the action in fourth, as the DetailsViewModel constructor
                // stores them.
                val text = first as String?
                val backStackEntry = third as L1.q_2?
                val route = sixth as L1.p?
                DetailsScreen.Content(
                    second as DetailsViewModel, text, backStackEntry, route,
                    fifth as androidx.lifecycle.n_2?, fourth as Function1<*, *>, composer, updatedChanged
                )
                return unit
            }
            4 -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(1 or changed)
                // sixth holds the selected index as a nullable Int; countries, the model and both
                // callbacks must be non-null.
                val countries = second as List<*>
                val onSelect = fourth as Function1<*, *>
                val text = first as String?
                CountryOperatorSelector.Content(
                    countries, third as CountriesWithOperatorsToUiModel, onSelect, text,
                    fifth as Function1<*, *>, sixth as Int?, composer, updatedChanged
                )
                return unit
            }
            5 -> {
                val composer = composerObject as Composer
                // (flags and 0xb) xor 2 is 0 only when those bits equal exactly 2; then, if
                // composer.s() agrees, drawing is skipped through y(). Example: flags 2 may skip,
                // flags 3 always draws.
                if ((((flags as Number).toInt() and 0xb) xor 2) == 0 && composer.s()) {
                    composer.y()
                } else {
                    val scope = first as Z0.m_2
                    // scope.a is cleared and scope.c zeroed before the three b() calls, so each
                    // drawing pass asks for references from the same starting state.
                    scope.a.clear()
                    scope.c = 0
                    var references = scope.b
                    // The f7.c_2 wrapper is made on the first pass only and kept in scope.b for
                    // later passes.
                    if (references == null) {
                        references = f7.c_2(16, scope)
                        scope.b = references
                    }
                    val referenceScope = references.b as Z0.m_2
                    val logoRef: Z0.f = referenceScope.b()
                    val listRef: Z0.f = referenceScope.b()
                    val actionRef: Z0.f = referenceScope.b()
                    // Logo and action image are both drawn by u7.a_2.h; they differ in the first
                    // argument passed, the constraint lambda, the value given to W_2.i (35f versus
                    // 25f) and the clickable modifier on the action.
                    val logoModifier = W_2.i(Z0.m_2.a(logoRef, ConstraintLambdas.logoConstraints), 35f)
                    u7.a_2.h(
                        K5.d_2.G(composer, 2131231461), null, logoModifier, null, null, 0.0f, null, composer, 56,
                        120
                    )
                    composer.e(1101823840)
                    // The list constraints depend on logoRef and actionRef only, so the
                    // ListConstraintLambda is rebuilt when either reports a change through
                    // composer.K or the slot is empty.
                    val refsChanged = composer.K(logoRef) or composer.K(actionRef)
                    var listConstraints = composer.f()
                    val empty: S_2 = Q.j.a
                    if (refsChanged || listConstraints == empty) {
                        listConstraints = ListConstraintLambda(logoRef, actionRef)
                        composer.E(listConstraints)
                    }
                    val constrainList = listConstraints as Function1<*, *>
                    composer.I()
                    val listModifier = androidx.compose.foundation.layout.b_2.r(
                        Z0.m_2.a(listRef, constrainList),
                        AppTheme.dimensions(composer).horizontalPadding, 0.0f, 2
                    )
                    val arrangement: androidx.compose.foundation.layout.r_2 = androidx.compose.foundation.layout.k_2.a
                    val spacing = 8f
                    val spacedBy: androidx.compose.foundation.layout.g = androidx.compose.foundation.layout.k_2.g(spacing)
                    val verticalAlignment: androidx.compose.ui.d_2 = androidx.compose.ui.b_2.k
                    // Items are placed with 8f between them; CategoryItemsLambda receives the
                    // items from third, the category from fifth and the item click from fourth,
                    // all cast to non-null types.
                    A.f.d(
                        listModifier, null, androidx.compose.foundation.layout.b_2.c(spacing, 0.0f, 11), false,
                        spacedBy, verticalAlignment, null, false,
                        CategoryItemsLambda(third as List<*>, fifth as CategoryModel, fourth as Function1<*, *>, 2),
                        composer, 221568, 202
                    )
                    val actionModifier = W_2.i(Z0.m_2.a(actionRef, ConstraintLambdas.actionConstraints), 25f)
                    composer.e(1101825186)
                    var interaction = composer.f()
                    // One interaction source is created on the first pass and reused for the
                    // clickable action.
                    if (interaction == empty) {
                        interaction = z.i_2()
                        composer.E(interaction)
                    }
                    val source = interaction as MutableInteractionSource
                    composer.I()
                    composer.e(1101825248)
                    // Bits 0x1c00000 of changed describe the action callback; only when they equal
                    // 0x800000 (8388608) is the CallbackLambda rebuilt regardless of the slot.
                    // Example: changed 0x800000 rebuilds; 0x400000 keeps the stored one. changed
                    // is not passed through Q.d_2.O in this branch.
                    val clickChanged = (0x1c00000 and changed) == 8388608
                    var clickLambda = composer.f()
                    if (clickChanged || clickLambda == empty) {
                        clickLambda = CallbackLambda(sixth as Function0<*>, 28)
                        composer.E(clickLambda)
                    }
                    val onClick = clickLambda as Function0<*>
                    composer.I()
                    val clickableModifier = androidx.compose.foundation.a_2.c(
                        actionModifier, source, null, false, null, onClick, 28
                    )
                    u7.a_2.h(
                        K5.d_2.G(composer, 2131230872), null, clickableModifier, null, null, 0.0f, null, composer,
                        56, 120
                    )
                }
                return unit
            }
            6 -> {
                val composer = composerObject as Composer
                // Model in first, state in fourth and the three actions in third, fifth and sixth;
                // second holds the D_2 argument.
                val updatedChanged = Q.d_2.O(changed or 1)
                val thirdAction = fifth as SettingsAction
                val fourthAction = sixth as SettingsAction
                val model = first as AccountSettingViewModel
                val firstAction = third as SettingsAction
                val state = fourth as SettingsState
                AccountSettingScreen.Content(
                    model, second as D_2, firstAction, state, thirdAction, fourthAction, composer, updatedChanged
                )
                return unit
            }
            7 -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(1 or changed)
                // Slot order: transition first, modifier second, alignment third, transition spec
                // fourth, content key fifth, content sixth.
                val content = sixth as Y.a_2
                val transition = first as b0_2
                val transitionSpec = fourth as Function1<*, *>
                val alignment = third as Alignment
                J5.a_2.c(
                    transition, second as Modifier, transitionSpec, alignment, fifth as Function1<*, *>, content,
                    composer, updatedChanged
                )
                return unit
            }
            else -> {
                val composer = composerObject as Composer
                val updatedChanged = Q.d_2.O(changed or 1)
                // Slot order here: transition first, content function second, modifier third,
                // enter fourth, exit fifth, block sixth.
                val content = sixth as Y.a_2
                androidx.compose.animation.a_2.d(
                    first as b0_2, second as Function1<*, *>, third as Modifier,
                    fourth as K_2, fifth as u.L_2, content, composer, updatedChanged
                )
                return unit
            }
        }
    }

    constructor(
        model: PasswordViewModel?,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        onResult: Function1<*, *>?,
        changed: Int,
    ) : super(2) {
        variant = 2
        third = model
        first = firstText
        second = secondText
        fifth = thirdText
        sixth = fourthText
        fourth = onResult
        this.changed = changed
    }

    constructor(
        model: DetailsViewModel?,
        text: String?,
        backStackEntry: L1.q_2?,
        route: L1.p?,
        lifecycle: androidx.lifecycle.n_2?,
        onAction: Function1<*, *>?,
        changed: Int,
    ) : super(2) {
        variant = 3
        second = model
        first = text
        third = backStackEntry
        sixth = route
        fifth = lifecycle
        fourth = onAction
        this.changed = changed
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        function: Function<*>?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
        variant: Int,
    ) : super(2) {
        // Relies on the caller to pair variant with slot contents the matching branch can cast,
        // and a mismatch throws ClassCastException on restart; the function argument always lands
        // in fourth.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        fourth = function
        this.fifth = fifth
        this.sixth = sixth
        this.changed = changed
    }

    constructor(
        countries: List<*>?,
        model: CountriesWithOperatorsToUiModel?,
        onSelect: Function1<*, *>?,
        text: String?,
        onChange: Function1<*, *>?,
        selectedIndex: Int?,
        changed: Int,
    ) : super(2) {
        variant = 4
        second = countries
        third = model
        fourth = onSelect
        first = text
        fifth = onChange
        sixth = selectedIndex
        this.changed = changed
    }

    constructor(
        transition: b0_2?,
        modifier: Modifier?,
        transitionSpec: Function1<*, *>?,
        contentAlignment: Alignment?,
        contentKey: Function1<*, *>?,
        content: Y.a_2?,
        changed: Int,
    ) : super(2) {
        // Variant 7 stores the transition spec in fourth and the alignment in third, the reverse
        // of parameter order.
        variant = 7
        first = transition
        second = modifier
        fourth = transitionSpec
        third = contentAlignment
        fifth = contentKey
        sixth = content
        this.changed = changed
    }

    constructor(
        transition: b0_2?,
        content: Function1<*, *>?,
        modifier: Modifier?,
        enter: K_2?,
        exit: u.L_2?,
        block: Y.a_2?,
        changed: Int,
    ) : super(2) {
        variant = 8
        first = transition
        second = content
        third = modifier
        fourth = enter
        fifth = exit
        sixth = block
        this.changed = changed
    }
}
