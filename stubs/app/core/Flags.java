// Stand-in for the ads SDK's flag list.
package app.core;

public final class Flags {
    public static final Flag<Boolean> fillParentAdView = new Flag<>("fill_parent_ad_view", false);
}
