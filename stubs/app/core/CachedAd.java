// Stand-in for the ads SDK's cached ad.
package app.core;

public class CachedAd {
}
