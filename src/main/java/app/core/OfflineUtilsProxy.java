/*
 * Client-side binder proxy for the IOfflineUtils interface. Each method fills a parcel from
 * obtainParcel in a fixed order and sends it with transaction code 1, 2 or 3.
 */
package app.core;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class OfflineUtilsProxy extends BaseBinderProxy implements OfflineUtilsService {
    public OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void scheduleWork(ObjectWrapper wrapper, String first, String second) {
        Parcel data = obtainParcel();
        ParcelUtil.writeObject(data, wrapper);
        data.writeString(first);
        data.writeString(second);
        transact(2, data);
    }

    @Override
    public final void runPending() {
        transact(3, obtainParcel());
    }

    @Override
    public final void handleIntent(Intent intent) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, intent);
        transact(1, data);
    }
}
