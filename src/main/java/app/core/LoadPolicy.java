/*
 * Value object whose nine settings are fixed at construction: every flag is true and every limit
 * is Integer.MAX_VALUE. Because nothing can change them, every LoadPolicy equals every other and
 * they all share one hash code.
 */
package app.core;

public final class LoadPolicy {
    public final boolean enabled = true;

    public final int maxWidth = Integer.MAX_VALUE;

    public final int maxHeight = Integer.MAX_VALUE;

    public final int maxCount = Integer.MAX_VALUE;

    public final boolean cacheable = true;

    public final boolean retryable = true;

    public final int minSize = Integer.MAX_VALUE;

    public final int maxSize = Integer.MAX_VALUE;

    public final boolean prefetch = true;

    public LoadPolicy() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // An exact class match is required, not instanceof.
            if (LoadPolicy.class == obj.getClass()) {
                LoadPolicy loadPolicy = (LoadPolicy) obj;
                if (this.enabled == loadPolicy.enabled && this.maxWidth == loadPolicy.maxWidth && this.maxHeight == loadPolicy.maxHeight && this.cacheable == loadPolicy.cacheable && this.retryable == loadPolicy.retryable && this.prefetch == loadPolicy.prefetch && this.minSize == loadPolicy.minSize && this.maxSize == loadPolicy.maxSize && this.maxCount == loadPolicy.maxCount) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hash codes.
        return java.util.Objects.hash(enabled, maxWidth, maxHeight, maxCount, cacheable, retryable, minSize, maxSize, prefetch);
    }
}
