// Stand-in for the ads SDK's ad loader component.
package app.core;

public interface AdLoaderComponent {
    AdController adController();

    interface Builder {
        Object build();
    }
}
