// Stand-in for the ads SDK's ad state source.
package app.core;

public class StateSource {
}
