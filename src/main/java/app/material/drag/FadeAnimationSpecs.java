/*
 * Chooses an animation spec from the current interactions and moves an Animatable to a target Dp.
 * It animates when a spec applies and jumps to the target otherwise. The three specs are built
 * once at class load, and the focused and hovered specs share one easing.
 */
package app.material.drag;

import androidx.compose.foundation.interaction.Interaction;

import animation.Animatable;
import animation.AnimationSpec2;
import animation.CubicEasing;
import animation.Easings;

import coroutines.internal.ContinuationImpl;
import coroutines.intrinsics.CoroutineSingletons;

import interaction.DragInteraction;
import interaction.FocusInteraction;
import interaction.HoverInteraction;
import interaction.PressInteraction;

import stdlib.Unit;

import app.ui.scale.DpValue;

public abstract class FadeAnimationSpecs {
    public static final AnimationSpec2 PRESSED_SPEC;
    public static final AnimationSpec2 FOCUSED_SPEC;
    public static final AnimationSpec2 HOVERED_SPEC;

    static {
        // one easing instance shared by the focused and hovered specs
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        PRESSED_SPEC = new AnimationSpec2(120, Easings.FAST_OUT_SLOW_IN, 2);
        FOCUSED_SPEC = new AnimationSpec2(150, easing, 2);
        HOVERED_SPEC = new AnimationSpec2(120, easing, 2);
    }

    /**
     * interaction2 takes precedence: a press, drag, hover or focus there selects PRESSED_SPEC.
     * Only when interaction2 is null does interaction decide: press or drag gives FOCUSED_SPEC,
     * hover gives HOVERED_SPEC and focus gives FOCUSED_SPEC. Any other type, or both null, leaves
     * no spec. Example: interaction2 is null and interaction is a HoverInteraction, so
     * HOVERED_SPEC is chosen.
     */
    public static final Object animateElevation(Animatable animatable, float f, Interaction interaction, Interaction interaction2, ContinuationImpl continuation) {
        AnimationSpec2 spec;
        Animatable current;
        Unit unitResult;
        if (interaction2 != null) {
            spec = (!(interaction2 instanceof PressInteraction) && !(interaction2 instanceof DragInteraction) && !(interaction2 instanceof HoverInteraction) && !(interaction2 instanceof FocusInteraction)) ? null : PRESSED_SPEC;
        } else if (interaction != null) {
            spec = (!(interaction instanceof PressInteraction) && !(interaction instanceof DragInteraction)) ? (interaction instanceof HoverInteraction ? HOVERED_SPEC : interaction instanceof FocusInteraction ? FOCUSED_SPEC : null) : FOCUSED_SPEC;
        } else {
            spec = null;
        }
        if (spec != null) {
            current = animatable;
            Object result = Animatable.animateTo(current, new DpValue(f), spec, null, continuation, 12);
            unitResult = Unit.INSTANCE;
            // The suspension marker is passed back unchanged so that the caller suspends too;
            // otherwise the call has finished and Unit is returned.
            return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : unitResult;
        }
        current = animatable;
        // When no spec matches, the value jumps to the target without animating.
        Object result = current.snapTo(new DpValue(f), continuation);
        unitResult = Unit.INSTANCE;
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unitResult;
    }
}
