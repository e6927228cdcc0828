package app.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.home.ui.LoadingIndicator
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import feedback.ConsumeHelper
import fonts.FontWeights
import graphics.Colors
import lambdas.ComposableLambdas
import modifiers.ModifierMaterializer
import runtime.ComposerUpdater
import snackbar.StyledText
import strings.BillingCoroutines
import textstyle.TextAlignment
import textstyle.TextDecorations
import units.UnitDimension

/**
 * Composable body for the verification screen: a centred column with a title, the code input, an
 * animated error line and a countdown or resend link.
 */
class VerificationContent(
    val modifier: Modifier,
    val index: Int,
    val passwordState: MutableState<String>,
    val enabled: Boolean?,
    val passwordViewModel: PasswordViewModel,
    val email: String,
    val phone: String,
    val code: String,
    val token: String,
    val isResendEnabled: Boolean?,
    val isVerified: Boolean?,
    val verificationViewModel: VerificationViewModel,
    val resendState: MutableState<LoadingIndicator>,
    val timerState: MutableState<Int>,
    val resendLabelResId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low change bits report every parameter unchanged and the composer
        // allows skipping; otherwise the whole column is re-emitted.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column node
            val columnModifier = modifier
                .fillMaxWidth(1.0f)
                .background(Colors.color(4279770407L), Colors.rectangleShape)
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            // The key hash and local map must be read before the node is started so they describe
            // this call site, not the child node.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Layout nodes can only be emitted into a UI applier; any other applier fails here
            // before a node is created.
            if (composer.applier !is Applier<*>) {
                ComposerUpdater.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused in place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposerUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposerUpdater.set(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposerUpdater.set(composer, materialized, setModifier)

            StyledText.text(
                BillingCoroutines.getString(composer, 2131886081), null, Colors.color(4293520107L),
                UnitDimension.sp(24), null, FontWeights.titleWeight, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514
            )
            androidx.compose.foundation.layout.b_2.d(composer, Modifier.height(24.dp))

            // The password value is read once here, so this composition subscribes to it and the
            // code field redraws on every change.
            val passwordState = this.passwordState
            val value = passwordState.value
            val clickHandler = ResendClickHandler(
                index,
                enabled,
                passwordViewModel,
                email,
                phone,
                code,
                token,
                isResendEnabled,
                isVerified,
                verificationViewModel,
                passwordState
            )
            val resendState = this.resendState
            // The field turns red whenever the resend state carries an error; the same check
            // drives the animated error text below.
            val isError = resendState.value.error() != null
            val spacing = 12f
            // Boxes are 64 wide with 12 between them; the same 12 is reused as the gap after the
            // error line.
            CodeInputField(index, value, clickHandler, isError, 64f, spacing, composer, 221184)
            androidx.compose.animation.a_2.c(
                resendState.value.error() != null, null, null, null, null,
                ComposableLambdas.create(1450043403, composer, ConsumeHelper(resendState, 1)),
                composer, 1572870, 30
            )
            androidx.compose.foundation.layout.b_2.d(composer, Modifier.height(spacing.dp))

            val timerState = this.timerState
            val remaining = timerState.value
            val decoration = TextDecorations.linkDecoration
            val resendLabelResId = this.resendLabelResId
            // While the countdown is above zero the row shows "text N text" plus the resend link;
            // at zero only the link is shown.
            if (remaining > 0) {
                // Each branch has its own group key so switching between countdown and plain link
                // replaces the content instead of reusing mismatched slots.
                composer.startReplaceableGroup(-1915424725)
                // Countdown row with the resend link
                val rowModifier = modifier.fillMaxWidth(1.0f)
                val rowPolicy = T_2.a(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                if (composer.applier !is Applier<*>) {
                    ComposerUpdater.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(composer, rowPolicy, setMeasurePolicy)
                ComposerUpdater.set(composer, rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.google.i18n.phonenumbers.f.D(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposerUpdater.set(composer, rowMaterialized, setModifier)
                StyledText.text(
                    BillingCoroutines.getString(composer, 2131886646) + " " + timerState.value + " " +
                        BillingCoroutines.getString(composer, 2131886582) + " ",
                    null, Colors.color(4288980910L), UnitDimension.sp(14), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                )
                val resendLabel = BillingCoroutines.getString(composer, 2131886567)
                val resendColor = Colors.color(4292935770L)
                val resendSize = UnitDimension.sp(14)
                StyledText.text(
                    resendLabel,
                    Modifier.clickable(
                        onClick = ClickHandler(verificationViewModel, email, phone, resendLabelResId, timerState, 0)
                    ),
                    resendColor, resendSize, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0,
                    null, null, composer, 100666752, 0, 130800
                )
                // Closes the row node; the outer endNode below closes the column opened at the
                // top.
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1915423259)
                val resendLabel = BillingCoroutines.getString(composer, 2131886567)
                val resendColor = Colors.color(4292935770L)
                val resendSize = UnitDimension.sp(14)
                StyledText.text(
                    resendLabel,
                    Modifier.clickable(
                        onClick = ClickHandler(verificationViewModel, email, phone, resendLabelResId, timerState, 1)
                    ),
                    resendColor, resendSize, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0,
                    null, null, composer, 100666752, 0, 130800
                )
                composer.endReplaceableGroup()
            }
            composer.endNode()
        }
    }
}
