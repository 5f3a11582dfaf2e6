// Stand-in for the ads SDK's state module.
package app.core;

public class StateModule {
    public final StateSource source;

    public StateModule(StateSource source) {
        this.source = source;
    }
}
