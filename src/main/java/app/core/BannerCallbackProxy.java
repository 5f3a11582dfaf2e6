/*
 * Client-side Binder proxy for a banner callback interface, named by the descriptor passed to the
 * base class. Each method takes a fresh parcel from the base class, writes its single argument
 * into it and sends it with a fixed transaction code: 1 for a loaded ad wrapper, 2 for a message
 * string and 3 for banner info.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class BannerCallbackProxy extends BaseBinderProxy implements BannerCallback {
  public BannerCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
  }

  @Override
  public final void onAdLoaded(ObjectWrapper wrapper) {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeObject(parcel, wrapper);
    transact(1, parcel);
  }

  @Override
  public final void sendBannerInfo(BannerInfo info) {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, info);
    // Codes are not in declaration order; the receiving side must use the same numbers (info is 3,
    // the message is 2).
    transact(3, parcel);
  }

  @Override
  public final void onMessage(String message) {
    Parcel parcel = obtainParcel();
    parcel.writeString(message);
    transact(2, parcel);
  }
}
