/*
 * Nineteen constants naming kinds of element, from TEXT to CHIP, with no fields or behaviour.
 */
package app.snapshot;

public enum RenderTarget {
    TEXT,
    IMAGE,
    AREA,
    DIMMING,
    VISUAL_EFFECT,
    WEB_VIEW,
    MAP,
    TAP_BAR,
    POPOVER,
    DATE_PICKER,
    TIME_PICKER,
    PROGRESS,
    SPINNING_WHEEL,
    VIDEO,
    SURFACE,
    BUTTON,
    SPINNER,
    AD,
    CHIP
}
