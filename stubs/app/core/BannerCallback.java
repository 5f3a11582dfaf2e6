// Stand-in for the ads SDK's IBannerCallback remote interface.
package app.core;

public interface BannerCallback {
    void onAdLoaded(ObjectWrapper wrapper);

    void sendBannerInfo(BannerInfo info);

    void onMessage(String message);
}
