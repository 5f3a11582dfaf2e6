/*
 * Opens a named entry, optionally required, with a shared default implementation.
 */
package app.core;

public interface KeyLookup {

  KeyLookup DEFAULT = new DefaultKeyLookup();

  LookupResult open(String name, boolean required) throws LookupException;
}
