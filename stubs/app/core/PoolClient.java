// Stand-in for the ads SDK's ad pool client: the pool is a local map of pool key to URL.
package app.core;

import java.util.HashMap;

public class PoolClient {
    public final HashMap<String, String> urls = new HashMap<>();

    /** Removes the request's URL; the parser turns the removed URL into the response. */
    public FutureResult removeUrl(AdRequestParcel request, RemoveUrlRequestFactory requestFactory, RemoveUrlResponseParser parser, AsyncTransform transform) {
        return transform.apply(parser.parse(urls.remove(requestFactory.create(request))));
    }
}
