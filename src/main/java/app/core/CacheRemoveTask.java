/*
 * Asynchronous step that resolves a cache request to a cached ad. Under the cache's lock it takes
 * an ad for the request key and updates hit, empty-hit and miss statistics. On a hit that carries
 * an ad request, it also starts a tracked pool call to remove the served URL. The result is
 * returned at once and does not wait for that removal.
 */
package app.core;

import java.util.concurrent.Executor;

public final class CacheRemoveTask implements AsyncTransform {
  public final CacheLookupHelper helper;
  public final AdLoadParams params;
  public final AdLoaderComponentFactory componentFactory;

  @Override
  public final FutureResult apply(Object obj) {
    CacheLookupHelper helper = this.helper;
    AdLoadParams params = this.params;
    AdLoaderComponentFactory componentFactory = this.componentFactory;
    CacheRequest request = (CacheRequest) obj;
    CacheKey key = request.key;
    AdRequestParcel adRequest = request.adRequest;
    CachedAd cachedAd;
    // A null key skips the cache entirely: no statistics change and the result is an immediate
    // null.
    if (key != null) {
      AdCache cache = (AdCache) helper.cache;
      synchronized (cache) {
        CacheEntry entry = cache.entries.get(key);
        if (entry != null) {
          // An entry can exist but have no ad left; that case is counted as an empty hit rather
          // than a miss.
          cachedAd = entry.takeAd();
          if (cachedAd == null) {
            cache.stats.emptyHits++;
          }
          EntryCounters counters = entry.counters;
          // The snapshot is cloned before the live counters are reset, so recordLookup sees the
          // values as they were before the reset.
          CounterSnapshot snapshot = (CounterSnapshot) counters.current.clone();
          CounterSnapshot current = counters.current;
          current.flagged = false;
          current.count = 0;
          cache.recordLookup(cachedAd, snapshot);
        } else {
          cache.stats.misses++;
          cache.recordLookup(null, null);
          cachedAd = null;
        }
      }
    } else {
      cachedAd = null;
    }
    FutureResult result;
    if (key == null) {
      result = FutureUtil.immediate(null);
    } else {
      // On a cache hit the served entry is removed from the pool
      if (cachedAd != null && adRequest != null) {
        AdController controller = ((AdLoaderComponent) componentFactory.create(params.config).build()).adController();
        TaskTracker tracker = controller.taskTracker;
        TaskType taskType = TaskType.NOTIFY_CACHE_HIT;
        PoolClient poolClient = controller.poolClient;
        FutureResult removal;
        // Without a pool key the pool is not called; a failed future with INVALID_REQUEST takes
        // the place of the removal, so the tracked task and callbacks still run.
        if (StringChecks.isNullOrEmpty(adRequest.poolKey)) {
          AdLoadException error = new AdLoadException(AdErrorCode.INVALID_REQUEST, "Pool key missing from removeUrl call.");
          removal = new ImmediateResult.Failed<>(error);
        } else {
          AsyncTransform transform = PoolResultTransforms.DEFAULT;
          removal = poolClient.removeUrl(adRequest, new RemoveUrlRequestFactory(poolClient), new RemoveUrlResponseParser(poolClient), transform);
        }
        TrackedTask task = tracker.track(taskType, removal).start();
        CacheHitNotifier notifier = new CacheHitNotifier(controller);
        Executor executor = controller.executor;
        // The hit notifier runs on the controller's executor, while the helper's callback gets the
        // same task's outcome on the helper's own executor.
        task.addListener(new CallbackRunner<>(task, notifier), executor);
        FutureUtil.addCallback(task, helper.callback, helper.executor);
      }
      // The lookup result is built whether or not removal was started; the ad may still be null
      // here.
      result = FutureUtil.immediate(new CacheLookupResult<>(key, adRequest, cachedAd));
    }
    return result;
  }

  public CacheRemoveTask(CacheLookupHelper helper, AdLoadParams params, AdLoaderComponentFactory componentFactory) {
    this.helper = helper;
    this.params = params;
    this.componentFactory = componentFactory;
  }
}
