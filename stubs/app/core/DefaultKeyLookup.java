// Stand-in for the library's default key lookup: keys are files named by path.
package app.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** Opens the file name; a missing file gives null, or LookupException when required. */
public class DefaultKeyLookup implements KeyLookup {
    @Override
    public LookupResult open(String name, boolean required) throws LookupException {
        try {
            return new LookupResult(name, new FileInputStream(name));
        } catch (FileNotFoundException e) {
            if (required) {
                throw new LookupException("Required key not found: " + name);
            }
            return null;
        }
    }
}
