/*
 * Mutable holder for two strings, both null until they are assigned.
 */
package app.core;

public final class StringPair {
    public String first;
    public String second;
}
