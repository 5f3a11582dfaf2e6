// Stand-in for the library's key lookup error.
package app.core;

public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
