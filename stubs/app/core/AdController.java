// Stand-in for the ads SDK's ad controller: its task tracker, pool client and executor.
package app.core;

import java.util.concurrent.Executor;

public class AdController {
    public final TaskTracker taskTracker = new TaskTracker();
    public final PoolClient poolClient = new PoolClient();
    public final Executor executor;

    public AdController(Executor executor) {
        this.executor = executor;
    }
}
