/*
 * ApiClientBase subclass that passes its context, AuthenticationActivity, request object,
 * NotRequiredOptions and ExceptionMapper unchanged to the base constructor and adds no behavior of
 * its own.
 */
package app.smsretriever;

import android.content.Context;

import app.gms.api.ApiClientBase;
import app.gms.status.ExceptionMapper;

import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity;
import com.google.android.gms.common.api.Api$ApiOptions;

public final class SmsRetrieverClient extends ApiClientBase {
    public SmsRetrieverClient(Context context, AuthenticationActivity authActivity, com.google.android.gms.common.api.b_2 apiRequest, Api$ApiOptions.NotRequiredOptions apiOptions, ExceptionMapper googleStatus) {
        super(context, authActivity, apiRequest, apiOptions, googleStatus);
    }
}
