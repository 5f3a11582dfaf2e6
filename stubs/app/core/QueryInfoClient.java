// Stand-in for the ads SDK's query info client.
package app.core;

import android.content.Context;

public class QueryInfoClient {
    public final Context context;
    public final AdapterCreator adapterCreator;

    public QueryInfoClient(Context context, AdapterCreator adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }
}
