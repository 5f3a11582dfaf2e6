// Stand-in for the ads SDK's ad load task.
package app.core;

public class AdLoadTask {
    public final AdLoadListener listener;

    public AdLoadTask(AdLoadListener listener) {
        this.listener = listener;
    }
}
