// Stand-in for the ads SDK's banner info parcel.
package app.core;

import android.os.Parcelable;

public interface BannerInfo extends Parcelable {
}
