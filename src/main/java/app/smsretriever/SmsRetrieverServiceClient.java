/*
 * Service client that supplies the connection base with the service descriptor and start action to
 * bind, the SmsFeatures.features list and a minimum APK version. createServiceInterface turns the
 * bound IBinder into a SmsRetrieverServiceProxy. It reuses an existing local proxy when one is
 * attached; otherwise it wraps the binder in a new proxy. A null binder produces null instead of a
 * proxy.
 */
package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.gms.client.ClientSettings;
import app.gms.client.ServiceClientBase;
import app.gms.feature.Feature;

import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;

public final class SmsRetrieverServiceClient extends ServiceClientBase {

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    public SmsRetrieverServiceClient(Context context, Looper looper, int i, ClientSettings settings, GoogleApiClient$ConnectionCallbacks callbacks,
            GoogleApiClient$OnConnectionFailedListener listener) {
        super(context, looper, i, settings, callbacks, listener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverServiceProxy smsRetrieverServiceProxy;
        IInterface queryLocalInterface;
        if (iBinder == null) {
            smsRetrieverServiceProxy = null;
        } else {
            // The binder is looked up under the same descriptor string that getServiceDescriptor
            // returns.
            queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            // A local object that is not already a SmsRetrieverServiceProxy, including a missing
            // one, leads to a new proxy around the raw binder.
            if (queryLocalInterface instanceof SmsRetrieverServiceProxy) {
                smsRetrieverServiceProxy = (SmsRetrieverServiceProxy) queryLocalInterface;
            } else {
                smsRetrieverServiceProxy = new SmsRetrieverServiceProxy(iBinder);
            }
        }
        return smsRetrieverServiceProxy;
    }

    @Override
    public final Feature[] getAvailableFeatures() {
        return SmsFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
