// Stand-in for the ads SDK's query info client creator.
package app.core;

import android.content.Context;

/** Creates a client in this process over the application context. */
public class QueryInfoClientCreator {
    public final AdapterCreator adapterCreator;

    public QueryInfoClientCreator(Context context, AdapterCreator adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context context, boolean remote) {
        return new QueryInfoClient(context.getApplicationContext(), adapterCreator);
    }
}
