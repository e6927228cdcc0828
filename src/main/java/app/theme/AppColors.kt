package app.theme;

import graphics.ColorAlpha;

import runtime.ComposeHelpersKt;
import runtime.ComposerEmptyMarker;
import runtime.MutableStateFlow;

import state.StateHelpers;

/**
 * Holds each theme color in its own observable state so a single color can change at runtime
 * without rebuilding the whole set.
 */
public final class AppColors {

    public final MutableStateFlow background;
    public final MutableStateFlow surface;
    public final MutableStateFlow onSurface;
    public final MutableStateFlow primary;
    public final MutableStateFlow secondary;
    public final MutableStateFlow accent;
    public final MutableStateFlow divider;

    public final MutableStateFlow border;
    public final MutableStateFlow dark;

    public final MutableStateFlow ripple;
    public final MutableStateFlow shadow;
    public final MutableStateFlow text;
    public final MutableStateFlow hint;
    public final MutableStateFlow disabled;
    public final MutableStateFlow error;
    public final MutableStateFlow success;
    public final MutableStateFlow warning;
    public final MutableStateFlow link;
    public final MutableStateFlow overlay;

    /**
     * Note the parameter order: disabled comes before hint here, while the fields declare hint
     * before disabled, so positional callers must follow this list, not the field order.
     */
    public AppColors(
            long background,
            long surface,
            long onSurface,
            long primary,
            long secondary,
            long accent,
            long divider,
            long border,
            boolean dark,
            long ripple,
            long shadow,
            long text,
            long disabled,
            long hint,
            long error,
            long success,
            long warning,
            long link,
            long overlay

    ) {
        // Background is wrapped in a ColorAlpha directly via mutableStateOf, while the other
        // colors go through mutableColorStateOf; the getters cast every state value to ColorAlpha,
        // so any state built another way must still hold a ColorAlpha or reading it throws
        // ClassCastException.
        this.background = ComposeHelpersKt.mutableStateOf(new ColorAlpha(background), ComposerEmptyMarker.INSTANCE);
        this.surface = StateHelpers.mutableColorStateOf(surface, ComposerEmptyMarker.INSTANCE);
        this.onSurface = StateHelpers.mutableColorStateOf(onSurface, ComposerEmptyMarker.INSTANCE);
        this.primary = StateHelpers.mutableColorStateOf(primary, ComposerEmptyMarker.INSTANCE);
        this.secondary = StateHelpers.mutableColorStateOf(secondary, ComposerEmptyMarker.INSTANCE);
        this.accent = StateHelpers.mutableColorStateOf(accent, ComposerEmptyMarker.INSTANCE);
        this.divider = StateHelpers.mutableColorStateOf(divider, ComposerEmptyMarker.INSTANCE);
        this.border = StateHelpers.mutableColorStateOf(border, ComposerEmptyMarker.INSTANCE);
        // The dark flag is held as a boolean state, not a color, so it must never be read through
        // a ColorAlpha cast like the color getters below.
        this.dark = ComposeHelpersKt.mutableStateOf(dark, ComposerEmptyMarker.INSTANCE);
        this.ripple = StateHelpers.mutableColorStateOf(ripple, ComposerEmptyMarker.INSTANCE);
        this.shadow = StateHelpers.mutableColorStateOf(shadow, ComposerEmptyMarker.INSTANCE);
        this.text = StateHelpers.mutableColorStateOf(text, ComposerEmptyMarker.INSTANCE);
        this.hint = StateHelpers.mutableColorStateOf(hint, ComposerEmptyMarker.INSTANCE);
        this.disabled = StateHelpers.mutableColorStateOf(disabled, ComposerEmptyMarker.INSTANCE);
        this.error = StateHelpers.mutableColorStateOf(error, ComposerEmptyMarker.INSTANCE);
        this.success = StateHelpers.mutableColorStateOf(success, ComposerEmptyMarker.INSTANCE);
        this.warning = StateHelpers.mutableColorStateOf(warning, ComposerEmptyMarker.INSTANCE);
        this.link = StateHelpers.mutableColorStateOf(link, ComposerEmptyMarker.INSTANCE);
        this.overlay = StateHelpers.mutableColorStateOf(overlay, ComposerEmptyMarker.INSTANCE);

    }

    /**
     * Each getter unwraps the current ColorAlpha to its packed long value; only some colors have
     * getters, the rest are read through their public state fields.
     */
    public final long getAccent() {
        return ((ColorAlpha) accent.getValue()).value;
    }

    public final long getOverlay() {
        return ((ColorAlpha) overlay.getValue()).value;
    }

    public final long getText() {
        return ((ColorAlpha) text.getValue()).value;
    }

    public final long getBackground() {
        return ((ColorAlpha) background.getValue()).value;
    }

    public final long getSurface() {
        return ((ColorAlpha) surface.getValue()).value;
    }

    public final long getRipple() {
        return ((ColorAlpha) ripple.getValue()).value;
    }

    public final long getPrimary() {
        return ((ColorAlpha) primary.getValue()).value;
    }
}
