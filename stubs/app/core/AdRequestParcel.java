// Stand-in for the ads SDK's ad request parcel.
package app.core;

public class AdRequestParcel {
    /** The key of the pool entry this request was served from. */
    public String poolKey;
}
