/*
 * A not-found error that wraps the message in ApiResponseInfo with HTTP status 404 for
 * CheckoutApiException.
 */
package com.garvatro;

import com.garvatro.common.ApiResponseInfo;

import java.net.HttpURLConnection;

public class CheckoutResourceNotFoundException extends CheckoutApiException {
    public CheckoutResourceNotFoundException(String message) {
        super(new ApiResponseInfo(HttpURLConnection.HTTP_NOT_FOUND, message));
    }
}
