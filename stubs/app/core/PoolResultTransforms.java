// Stand-in for the ads SDK's pool result transforms.
package app.core;

public final class PoolResultTransforms {
    /** Passes the result on unchanged. */
    public static final AsyncTransform DEFAULT = FutureUtil::immediate;
}
