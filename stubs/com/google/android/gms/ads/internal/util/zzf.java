// Stand-in for the Google Mobile Ads internal utility zzf, which AdOverlayManager only holds.
package com.google.android.gms.ads.internal.util;

public final class zzf {
}
