// Stand-in for the library's key lookup result: an opened key.
package app.core;

import java.io.InputStream;

public class LookupResult {
    public final String name;
    public final InputStream stream;

    public LookupResult(String name, InputStream stream) {
        this.name = name;
        this.stream = stream;
    }
}
