// Stand-in for the ads SDK's IOfflineUtils remote interface.
package app.core;

import android.content.Intent;

public interface OfflineUtilsService {
    void scheduleWork(ObjectWrapper wrapper, String first, String second);

    void runPending();

    void handleIntent(Intent intent);
}
