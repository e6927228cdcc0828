package app.subscription.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.ranges.RangesKt;

/**
 * WebChromeClient that updates the progress and loading states.
 */
public final class ProgressChromeClient extends WebChromeClient {

    /**
     * Progress state holder - receives value from 0 to 1.
     */
    public final MutableState progress;

    /**
     * Loading state holder - true while progress is below 100.
     */
    public final MutableState isLoading;

    public ProgressChromeClient(MutableState progress, MutableState isLoading) {
        super();
        this.progress = progress;
        this.isLoading = isLoading;
    }

    /**
     * Reports load progress changes.
     *
     * @param view the WebView
     * @param newProgress progress from 0 to 100
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Normalize to 0.0-1.0
        float normalizedProgress = newProgress / 100f;

        // Out-of-range reports are clamped. For example, 120 gives 1.2, which becomes 1.0, and -5
        // gives -0.05, which becomes 0.0.
        Float clamped = RangesKt.coerceIn(normalizedProgress, 0.0f, 1.0f);

        progress.setValue(clamped);

        // Any value of 100 or more counts as finished; a later report below 100 sets loading back
        // to true.
        Boolean loading = newProgress < 100;
        isLoading.setValue(loading);
    }
}
