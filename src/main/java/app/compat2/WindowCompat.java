/*
 * Provides static wrappers around Android framework calls for window inset fitting, building an
 * inset animation and its bounds, and creating and opening a CloseGuard. These classes and methods
 * exist only from API level 30.
 */
package app.compat2;

import android.graphics.Insets;
import android.util.CloseGuard;
import android.view.Window;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowCompat {
    public static void setDecorFitsWindow(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int types, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(types, interpolator, duration);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string passed to open names the cleanup call that the close-guard report shows when
        // the guarded resource is never closed.
        closeGuard.open("response.body().close()");
    }

    public static void noOp() {
    }
}
