package app.subscription.ui;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest;
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel;

/**
 * WebViewClient that intercepts the welcome URL and sends
 * {@link CheckSubscriptionStatusEvent} to the ViewModel.
 */
public final class DcpWebViewClient extends WebViewClient {

    /**
     * The DcpViewModel to handle status check events.
     */
    public final DcpViewModel viewModel;

    /**
     * The subscription status request body.
     */
    public final CheckUserSubscriptionStatusRequest request;

    /**
     * Loading state to update when page finishes.
     */
    public final MutableState loadingState;

    public DcpWebViewClient(DcpViewModel viewModel, CheckUserSubscriptionStatusRequest request, MutableState loadingState) {
        super();
        this.viewModel = viewModel;
        this.request = request;
        this.loadingState = loadingState;
    }

    /**
     * Called when page finishes loading.
     *
     * @param view the WebView that finished loading
     * @param url the URL that finished loading
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (url != null) {
            // The result of this check is not used
            kotlin.text.StringsKt.contains(url, "welconBoard", true);
        }

        // Forces a redraw of the view after every finished load.
        if (view != null) {
            view.invalidate();
        }

        // Cleared for every finished page whatever the URL, so loading always ends once a page
        // completes.
        loadingState.setValue(Boolean.FALSE);
    }

    /**
     * Called when a WebView error occurs; logs the failed URL and description.
     *
     * @param view the WebView
     * @param request the request that failed
     * @param error the error that occurred
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Either argument may be null; the log then shows "null" instead of throwing.
        Object urlObj = request != null ? request.getUrl() : null;
        Log.e("WebViewError", "Failed: " + urlObj);

        Object descObj = error != null ? error.getDescription() : null;
        Log.e("WebViewError", "Error: " + descObj);
    }

    /**
     * Intercepts URL loading to detect the welcome page redirect.
     *
     * @param view the WebView
     * @param request the URL loading request
     * @return true if URL was handled, false otherwise
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Object urlObj = request != null ? request.getUrl() : null;
        // A missing request or URL becomes the text "null", which does not contain the welcome
        // path, so such loads proceed normally.
        String urlString = String.valueOf(urlObj);

        Log.d("WebViewRedirect", "Loading URL: " + urlString);

        if (kotlin.text.StringsKt.contains(urlString, "/mobile-welcome", true)) {
            // New request built from the values of the stored request
            CheckUserSubscriptionStatusRequest newRequest = new CheckUserSubscriptionStatusRequest(
                    this.request != null ? this.request.getMsisdn() : null,
                    null,
                    this.request != null ? this.request.getCountry() : null,
                    this.request != null ? this.request.getOpCode() : null,
                    this.request != null ? this.request.getOperatorId() : null,
                    null
            );

            PaymentAction paymentType = PaymentAction.GET_PAYMENT_DETAILS;
            CheckSubscriptionStatusEvent event = new CheckSubscriptionStatusEvent(newRequest);

            // The view model takes over from this event. Returning true below stops the WebView
            // from loading this URL.
            viewModel.handleEvent(event);

            // The URL was handled here
            return true;
        }

        // Allow normal loading
        return false;
    }
}
