/*
 * IInterface wrapper that keeps the remote IBinder and returns it from asBinder; it declares no
 * transaction methods.
 */
package app.smsretriever;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverServiceProxy implements IInterface {
    public final IBinder remote;

    public SmsRetrieverServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
