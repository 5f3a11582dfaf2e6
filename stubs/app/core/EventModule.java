// Stand-in for the ads SDK's event module.
package app.core;

public class EventModule {
}
