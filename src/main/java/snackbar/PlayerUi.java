/*
 * Composes a player overlay and its touch layer. PlayerOverlay and GestureArea share one shape:
 * they merge the caller's recompositions bits with per-parameter change checks into a mask and
 * skip the body when every group reads unchanged and the composer allows skipping. Otherwise they
 * rebuild, and in both cases they hand a restart object holding every argument to the result of
 * endRestartGroup. rememberPlayerState builds a DrawerStateHolder, the type PlayerOverlay takes.
 * Remembered values are reused across passes and rebuilt only when their inputs change or their
 * slot still holds the empty marker.
 */
package snackbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import animation.AnimationSpec2;
import app.bridge.ClassLookup;
import composables.ComposableBlock;
import composables.ComposableLambdas;
import app.ui.compose2.ComposerEmptyHolder;
import app.ui.compose2.ComposerEmptyMarker;
import app.ui.compose2.ComposerImpl;
import app.ui.compose2.EffectRunner;
import compose.RememberedScope;
import app.coroutines.internal.CoroutineScopeHolder;
import defaults.DefaultSavers;
import app.dalvivio.lambda.DispatchLambda;
import factory.InitialStateLambda;
import app.ui.compose.KeyboardAndSelectionLambda;
import app.di.activity.ForwardingLambda;
import saver.TwoFunctionSaver;
import semantics.ModifierHelper;

public abstract class PlayerUi {
    public static final AnimationSpec2 ControlsStyle;
    public static final float DefaultControlSize;
    public static final float DefaultIconSize;
    public static final float MaxPanelWidth;

    static {
        DefaultControlSize = 56;
        // Set after DefaultControlSize, so it copies 56.
        DefaultIconSize = DefaultControlSize;
        MaxPanelWidth = 400;
        ControlsStyle = new AnimationSpec2(256, null, 6);
    }

    /**
     * Wraps contentArea in the overlay. Past the change check it remembers one coroutine scope and
     * passes it, with every other argument except modifier, to DrawerOverlayContent as the content
     * lambda. recompositions holds three-bit groups, one per parameter in order starting at bit 1,
     * plus bit 0 as a separate flag.
     */
    public static final void PlayerOverlay(Function3 contentArea,
                                           Modifier modifier,
                                           DrawerStateHolder drawerState,
                                           boolean controlsVisible,
                                           Shape containerCorner,
                                           float containerPadding,
                                           long playIconTint,
                                           long auxiliaryIconTint,
                                           long progressTint,
                                           ComposableBlock onStateChangeListener,
                                           Composer composer,
                                           int recompositions) {
        ComposerImpl _composer = composer.p(1305806945);
        int shiftedMask;
        int i2;

        // The group for contentArea is bits 1 to 3 (mask 14). If the caller left it zero, the
        // composer decides: 4 for a changed instance, 2 for the same one; nonzero caller bits are
        // kept.
        if ((recompositions & 14) == 0) {
            if (_composer.changedInstance(contentArea)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            shiftedMask = i2 | recompositions;
        } else {
            shiftedMask = recompositions;
        }

        // Each later group sits 3 bits higher. For modifier (mask 112), changed gives 32 and
        // unchanged gives 16, so a group's low bit means unchanged and its middle bit means
        // changed.
        if ((recompositions & 112) == 0) {
            if (_composer.changed(modifier)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 896) == 0) {
            if (_composer.changed(drawerState)) {
                i2 = 256;
            } else {
                i2 = 128;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 7168) == 0) {
            if (_composer.changed(controlsVisible)) {
                i2 = 2048;
            } else {
                i2 = 1024;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 57344) == 0) {
            if (_composer.changed(containerCorner)) {
                i2 = 16384;
            } else {
                i2 = 8192;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 458752) == 0) {
            if (_composer.changed(containerPadding)) {
                i2 = 131072;
            } else {
                i2 = 65536;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 3670016) == 0) {
            if (_composer.changed(playIconTint)) {
                i2 = 1048576;
            } else {
                i2 = 524288;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 29360128) == 0) {
            if (_composer.changed(auxiliaryIconTint)) {
                i2 = 8388608;
            } else {
                i2 = 4194304;
            }
            shiftedMask |= i2;
        }

        if ((recompositions & 234881024) == 0) {
            if (_composer.changed(progressTint)) {
                i2 = 67108864;
            } else {
                i2 = 33554432;
            }
            shiftedMask |= i2;
        }

        // The last group, bits 28 to 30, compares onStateChangeListener by instance, like
        // contentArea.
        if ((recompositions & 1879048192) == 0) {
            if (_composer.changedInstance(onStateChangeListener)) {
                i2 = 536870912;
            } else {
                i2 = 268435456;
            }
            shiftedMask |= i2;
        }

        // No parameter changed and skipping is allowed: keep the previous composition
        if ((shiftedMask & 0x5B6DB6DB) == 306783378 && _composer.getSkipping()) {
            // 0x5B6DB6DB keeps bit 0 and each group's low and high bit, so every group needs its
            // low bit set and its high bit clear. With all ten parameters unchanged and no caller
            // bits, the value is 306783378. If only drawerState changed, its group holds 256
            // instead of 128, bit 7 is clear, the test fails and the else branch runs.
            _composer.skipToGroupEnd();
        } else {
            _composer.startDefaults();
            if ((recompositions & 1) != 0 && !_composer.getDefaultsInvalid()) {
                _composer.skipToGroupEnd();
            }
            _composer.endDefaults();
            // Two nested groups wrap the remembered scope; the two end(false) calls close them
            // innermost first and must stay paired with these starts.
            _composer.startReplaceableGroup(773894976);
            _composer.startReplaceableGroup(-492369756);
            Object o = _composer.rememberedValue();
            // The first pass finds the empty marker, so a scope is created and stored; later
            // passes get the same RememberedScope back and reuse its scope.
            if (o == ComposerEmptyHolder.empty) {
                CoroutineScopeHolder localCoroutineScope = EffectRunner.createCoroutineScope(_composer);
                RememberedScope rememberedScope = new RememberedScope(localCoroutineScope);
                _composer.updateRememberedValue(rememberedScope);
                o = rememberedScope;
            }
            _composer.end(false);
            final CoroutineScopeHolder coroutineScope = ((RememberedScope) o).scope;
            _composer.end(false);
            final Modifier baseModifier = modifier.e(androidx.compose.foundation.layout.W_2.c);

            // Takes every parameter except modifier, plus the scope, and is rebuilt on each
            // non-skipped pass so it holds current values.
            DrawerOverlayContent content = new DrawerOverlayContent(drawerState, controlsVisible, progressTint, containerCorner, playIconTint, auxiliaryIconTint, containerPadding, onStateChangeListener, coroutineScope, contentArea);
            androidx.compose.foundation.layout.b_2.a(baseModifier, null, false, ComposableLambdas.composableLambda(816674999, _composer, content), _composer, 0x00000C00, 6);
        }

        // Runs whether or not the body was skipped; a non-null result gets a PlayerOverlayRestart
        // holding all arguments and the original recompositions value.
        androidx.compose.runtime.e_2 designatedIndex = _composer.endRestartGroup();
        if (designatedIndex != null) {
            designatedIndex.d = new PlayerOverlayRestart(contentArea, modifier, drawerState, controlsVisible, containerCorner, containerPadding, playIconTint, auxiliaryIconTint, progressTint, onStateChangeListener, recompositions);
        }
    }

    /**
     * Builds a touch layer. When allowGestures is true, the modifier gets a pointer-input element
     * and semantics, both tied to onOpenDrawer; otherwise it stays the base value. Either way, a
     * DrawLambda built from zoomKey and onToggleControls is passed with it to b_2.b. Groups:
     * allowGestures bits 1 to 3, onOpenDrawer 4 to 6, onToggleControls 7 to 9, zoomKey 10 to 12.
     */
    public static final void GestureArea(boolean allowGestures,
                                         KeyboardAndSelectionLambda onOpenDrawer,
                                         Function0 onToggleControls,
                                         long zoomKey,
                                         Composer composer,
                                         int recompositions) {
        ComposerImpl _composer = composer.p(1983403750);
        int shiftedMask2;
        int i4;

        if ((recompositions & 14) == 0) {
            if (_composer.changed(allowGestures)) {
                i4 = 4;
            } else {
                i4 = 2;
            }
            shiftedMask2 = i4 | recompositions;
        } else {
            shiftedMask2 = recompositions;
        }

        if ((recompositions & 112) == 0) {
            if (_composer.changedInstance(onOpenDrawer)) {
                i4 = 32;
            } else {
                i4 = 16;
            }
            shiftedMask2 |= i4;
        }

        if ((recompositions & 896) == 0) {
            if (_composer.changedInstance(onToggleControls)) {
                i4 = 256;
            } else {
                i4 = 128;
            }
            shiftedMask2 |= i4;
        }

        if ((recompositions & 7168) == 0) {
            if (_composer.changed(zoomKey)) {
                i4 = 2048;
            } else {
                i4 = 1024;
            }
            shiftedMask2 |= i4;
        }

        // No parameter changed and skipping is allowed: keep the previous composition
        if ((shiftedMask2 & 5851) == 1170 && _composer.getSkipping()) {
            // Same skip rule over four groups: 1170 is 2 in each group, and 5851 keeps bit 0 and
            // each group's low and high bit.
            _composer.skipToGroupEnd();
        } else {
            String label = android.support.v4.media.session.b_2.A(_composer, 1);
            Modifier modifier2 = androidx.compose.ui.j.a;
            ComposerEmptyMarker emptyMarker = ComposerEmptyHolder.empty;
            if (allowGestures) {
                _composer.startReplaceableGroup(1903601685);
                boolean pointerChanged = _composer.changedInstance(onOpenDrawer);
                Object onOpenDrawer2 = _composer.rememberedValue();
                // Rebuilt when onOpenDrawer is a new instance or the slot is empty; otherwise the
                // stored GesturePointerLambda is reused.
                if (pointerChanged || onOpenDrawer2 == emptyMarker) {
                    onOpenDrawer2 = new GesturePointerLambda(onOpenDrawer, null);
                    _composer.updateRememberedValue(onOpenDrawer2);
                }
                Function2 pointerBlock = (Function2) onOpenDrawer2;
                _composer.end(false);
                SuspendPointerInputElement element = new SuspendPointerInputElement(onOpenDrawer, null, pointerBlock, 6);
                _composer.startReplaceableGroup(1903601769);
                // Uses | instead of || so both checks run on every pass; a new label or
                // onOpenDrawer rebuilds the DispatchLambda.
                boolean semanticsChanged = _composer.changed(label) | _composer.changedInstance(onOpenDrawer);
                Object semanticsValue = _composer.rememberedValue();
                if (semanticsChanged || semanticsValue == emptyMarker) {
                    semanticsValue = new DispatchLambda(12, label, onOpenDrawer);
                    _composer.updateRememberedValue(semanticsValue);
                }
                Function1 key2 = (Function1) semanticsValue;
                _composer.end(false);
                modifier2 = ModifierHelper.withSemantics(element, true, key2);
            }
            Modifier fillModifier = androidx.compose.foundation.layout.W_2.c.e(modifier2);
            _composer.startReplaceableGroup(1903602010);
            // DrawLambda is rebuilt only when zoomKey or the onToggleControls instance changes.
            boolean drawChanged = _composer.changed(zoomKey) | _composer.changedInstance(onToggleControls);
            Object drawValue = _composer.rememberedValue();
            if (drawChanged || drawValue == emptyMarker) {
                drawValue = new DrawLambda(0, zoomKey, onToggleControls);
                _composer.updateRememberedValue(drawValue);
            }
            Function1 drawBlock = (Function1) drawValue;
            _composer.end(false);
            com.google.common.util.concurrent.b_2.b(fillModifier, drawBlock, _composer, 0);
        }

        androidx.compose.runtime.e_2 restartScope = _composer.endRestartGroup();
        if (restartScope != null) {
            // Same restart step as in PlayerOverlay, with this function's four arguments and
            // recompositions.
            restartScope.d = new GestureAreaRestart(allowGestures, onOpenDrawer, onToggleControls, zoomKey, recompositions);
        }
    }

    /**
     * Builds a TwoFunctionSaver from DrawerValueSaveLambda and a ForwardingLambda over
     * ConfirmChangeLambda, and keeps an InitialStateLambda factory remembered. It passes both,
     * with an empty key array, to ClassLookup.rememberSaved and casts the result to
     * DrawerStateHolder.
     */
    public static final DrawerStateHolder rememberPlayerState(Composer composer) {
        DrawerValue drawerValue = DrawerValue.Closed;
        composer.e(-1435874229);
        ConfirmChangeLambda o_2 = ConfirmChangeLambda.instance;
        Object[] lambdaArray = new Object[0];
        final DrawerValueSaveLambda saveLambda = DrawerValueSaveLambda.instance;
        final ForwardingLambda lambda = new ForwardingLambda(o_2, 1);
        final TwoFunctionSaver defaultSaver = DefaultSavers.standard;
        final TwoFunctionSaver gestureLambda = new TwoFunctionSaver(15, saveLambda, lambda);
        composer.e(1903586313);

        // K and l are joined with | so both run; the factory is rebuilt when either returns true
        // or f yields the empty marker.
        boolean localCallback = composer.K(drawerValue) | composer.l(o_2);
        Object localPointerInputScope = composer.f();
        if (localCallback || localPointerInputScope == ComposerEmptyHolder.empty) {
            localPointerInputScope = new InitialStateLambda(o_2, 1);
            composer.E(localPointerInputScope);
        }
        Function0 gestureLambda2 = (Function0) localPointerInputScope;
        composer.I();
        // A result of any other type makes the cast throw ClassCastException.
        final DrawerStateHolder drawerStateHolder = (DrawerStateHolder) ClassLookup.rememberSaved(lambdaArray, gestureLambda, gestureLambda2, composer, 72, 4);
        composer.I();
        return drawerStateHolder;
    }
}
