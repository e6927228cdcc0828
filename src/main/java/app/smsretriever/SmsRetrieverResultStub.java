/*
 * Binder stub that receives result callbacks over IPC and relays them to a tasks callback object.
 * The constructor attaches the stub under the ISmsRetrieverResultCallback descriptor, so a local
 * queryLocalInterface on this binder returns the stub itself. onTransact handles only transaction
 * code 1. For that code it reads an optional Status from the parcel and either calls b with null
 * or calls a with an exception built from the status.
 */
package app.smsretriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api_phone.zzj;

public final class SmsRetrieverResultStub extends Binder implements zzj, IInterface {

    public final com.google.android.gms.tasks.a_2 resultCallback;

    public SmsRetrieverResultStub(com.google.android.gms.tasks.a_2 resultCallback) {
        super();
        this.resultCallback = resultCallback;
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF, Binder's last user transaction code) go to the default
        // Binder handling first. Lower codes must carry the interface token that enforceInterface
        // checks.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int i = ParcelReader.initMarker;
            // A leading int of 0 means no Status was written, and status is left null.
            Status status = (Status) (data.readInt() == 0 ? null : creator.createFromParcel(data));
            if (status.a <= 0) {
                resultCallback.b(null);
                return true;
            }
            // When the status's c field is non-null, the exception is a ResolvableApiException;
            // otherwise it is a plain ApiException.
            resultCallback.a(status.c != null ? new ResolvableApiException(status) : new ApiException(status));
            return true;
        } else {
            // Any other code is reported as unhandled by returning false.
            return false;
        }
    }
}
