// Stand-in for the ads SDK's runtime: the flag values in force.
package app.core;

import java.util.HashMap;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final FlagValues flags = new FlagValues();

    /** Values set for flags; an unset flag reads its default. */
    public static class FlagValues {
        public final HashMap<Flag<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
        }
    }
}
