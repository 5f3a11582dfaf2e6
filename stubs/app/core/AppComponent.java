// Stand-in for the ads SDK's application component.
package app.core;

public class AppComponent {
    public AdComponentBuilder newAdComponentBuilder() {
        return new AdComponentBuilder();
    }
}
