/*
 * Holds a ViewState snapshot of three boolean flags, two long values and a list, and copy builds a
 * new instance from an existing one. The constructor first writes provisional values to isLoading
 * and lastUpdated, then overwrites every field from its arguments, so the arguments alone decide
 * the final state.
 */
package app.auth;

import androidx.compose.ui.graphics.ColorKt;

import com.talravia.dalvivio.base.ViewState;

import java.util.ArrayList;
import java.util.List;

public final class AuthViewState implements ViewState {

    public boolean isLoading;
    public long lastUpdated;
    public boolean isEnabled;
    public final boolean isVisible;
    public final long durationMillis;
    public final List items;

    public AuthViewState(boolean day, boolean animate, boolean isRevealed, long backgroundEnd, long animationDuration, List months) {
        isLoading = !isEnabled;
        long summerRed = ColorKt.Color(4292422023L);
        ColorKt.Color(2156400464L);
        lastUpdated = summerRed;

        // Argument mapping: day sets isEnabled, animate sets isVisible, isRevealed sets isLoading
        // and backgroundEnd sets lastUpdated.
        isEnabled = day;
        isVisible = animate;
        isLoading = isRevealed;
        lastUpdated = backgroundEnd;
        durationMillis = animationDuration;
        items = months;
    }

    /**
     * visible becomes the new isEnabled, while isVisible, isLoading, lastUpdated and
     * durationMillis are carried over from state through the matching constructor positions.
     */
    public static AuthViewState copy(AuthViewState state, boolean visible, ArrayList items, int i) {
        boolean isButtonEnabled = visible;
        boolean isLoading = state.isVisible;
        boolean isTimerRunning = state.isLoading;
        long lastUpdate = state.lastUpdated;
        long duration = state.durationMillis;
        // When bit 32 of i is set, the items argument is ignored and state.items is kept, so i =
        // 32 keeps the old list and i = 0 uses the list passed in.
        List additionalItems = (i & 32) != 0 ? state.items : items;
        return new AuthViewState(isButtonEnabled, isLoading, isTimerRunning, lastUpdate, duration, additionalItems);
    }
}
