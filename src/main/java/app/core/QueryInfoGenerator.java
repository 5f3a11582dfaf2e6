/*
 * Creation and reads both run under the class lock, so concurrent first calls build the client
 * only once. The context passed by the first caller is the one the client is created with.
 */
package app.core;

import android.content.Context;

import javax.annotation.concurrent.GuardedBy;

/**
 * Holds the shared {@link QueryInfoClient}, created on first use.
 */
public class QueryInfoGenerator {

    @GuardedBy("QueryInfoGenerator.class")
    public static QueryInfoClient instance = null;

    public static QueryInfoClient getInstance(Context context) {
        synchronized (QueryInfoGenerator.class) {
            if (instance == null) {
                instance = (QueryInfoClient) new QueryInfoClientCreator(context, new AdapterCreator()).create(context,
                        false);
            }

            return instance;
        }
    }
}
