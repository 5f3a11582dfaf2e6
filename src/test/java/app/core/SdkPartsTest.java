/*
 * Robolectric unit tests for separate ad and support classes, each built directly with lambdas and
 * inline executors: ad view placement, a cache lookup task, factories, binder proxies, error and
 * service tasks, a key file lookup, a transition's pre-draw listener, load policy equality and a
 * horizontal orientation helper. Runnable::run as the executor makes asynchronous steps finish
 * inline before the asserts.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static AdOverlayManager overlay(AdViewSource source) {
        // Only the configuration and the view source are filled in; the calls made in these tests
        // run with the rest null.
        return new AdOverlayManager(null, new AdConfiguration(), null, source, null, null, null, null, null);
    }

    @Test
    public void attachAdViewAndCornerRules() {
        FrameLayout container = new FrameLayout(context);
        container.addView(new View(context));
        View ad = new View(context);
        // The ad starts inside another parent; after attaching it is the container's only child,
        // so it was moved out of that parent and the old child removed.
        new FrameLayout(context).addView(ad);
        assertTrue(overlay(() -> ad).attachAdView(container));
        assertEquals(1, container.getChildCount());
        assertSame(ad, container.getChildAt(0));
        // A source with no view returns false and leaves the container as it was.
        assertFalse(overlay(() -> null).attachAdView(container));
        assertSame(ad, container.getChildAt(0));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
        // Position 2 gives bottom and right alignment and no top rule.
        AdOverlayManager.addPositionRule(params, 2);
        int[] rules = params.getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
    }

    @Test
    public void cacheRemoveTaskServesCountsAndReportsMissingPoolKey() throws Exception {
        AdCache cache = new AdCache();
        CacheKey key = new CacheKey("unit");
        CacheEntry entry = new CacheEntry();
        CachedAd ad = new CachedAd();
        entry.ads.add(ad);
        cache.entries.put(key, entry);
        List<Throwable> failures = new ArrayList<>();
        CacheLookupHelper helper = new CacheLookupHelper(cache, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable error) {
                failures.add(error);
            }
        }, Runnable::run);
        // Runnable::run executors make the helper and controller run inline, so each future is
        // already done when get is called.
        AdController controller = new AdController(Runnable::run);
        CacheRemoveTask task = new CacheRemoveTask(helper, new AdLoadParams(),
                config -> () -> (AdLoaderComponent) () -> controller);
        AdRequestParcel request = new AdRequestParcel();

        // The first lookup serves the one cached ad and also reports INVALID_REQUEST to the
        // callback; the second finds the entry empty and serves no ad.
        assertSame(ad, ((CacheLookupResult<?>) task.apply(new CacheRequest(key, request)).get()).ad);
        assertEquals(AdErrorCode.INVALID_REQUEST, ((AdLoadException) failures.get(0)).code);
        assertNull(((CacheLookupResult<?>) task.apply(new CacheRequest(key, request)).get()).ad);
        // A key absent from the cache is a miss, so the stats end at one empty hit and one miss.
        task.apply(new CacheRequest(new CacheKey("other"), request));
        assertEquals(1, cache.stats.emptyHits);
        assertEquals(1, cache.stats.misses);
    }

    @Test
    public void factoriesBuildNewObjectsOnEachGet() {
        StateSource source = new StateSource();
        ComponentFactory components = new ComponentFactory(AppComponent::new, AdRequestConfig.Builder::new,
                EventModule::new, NativeModule::new, () -> source);
        // Each get builds a new loader, wired to the StateSource the last supplier returns.
        NativeAdLoader loader = (NativeAdLoader) components.get();
        assertSame(source, loader.modules.stateModule.source);
        assertNotSame(loader, components.get());
        ProviderFactory overlays = new ProviderFactory(() -> null, () -> null);
        // ProviderFactory also builds a new object on each get, even with suppliers that give
        // null.
        assertNotSame(overlays.get(), overlays.get());
    }

    /**
     * Binder that checks the interface token the proxy wrote, then records the transaction code,
     * the strong binder and every remaining string; descriptor must match the proxy about to call.
     */
    static class Remote extends Binder {
        String descriptor;
        final List<Object> seen = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            seen.add(code);
            seen.add(data.readStrongBinder());
            while (data.dataAvail() > 0) {
                seen.add(data.readString());
            }
            return true;
        }
    }

    @Test
    public void proxiesWriteArgumentsAndCodesToBinder() {
        Remote remote = new Remote();
        Binder object = new Binder();
        ObjectWrapper wrapper = () -> object;
        BannerCallbackProxy banner = new BannerCallbackProxy(remote);
        remote.descriptor = banner.descriptor;
        banner.onAdLoaded(wrapper);
        OfflineUtilsProxy offline = new OfflineUtilsProxy(remote);
        remote.descriptor = offline.descriptor;
        offline.scheduleWork(wrapper, "first", "second");
        // A local Binder runs onTransact directly inside transact, so seen holds code 1 with the
        // object from the banner call, then code 2 with the object and both strings.
        assertEquals(Arrays.asList(1, object, 2, object, "first", "second"), remote.seen);
    }

    @Test
    public void invalidUnitIdRunnableReportsCode() {
        List<AdLoadException> errors = new ArrayList<>();
        // The runnable hands an exception with INVALID_AD_UNIT_ID to the task's error callback.
        new InvalidUnitIdRunnable(new AdLoadTask(errors::add)).run();
        assertEquals(AdErrorCode.INVALID_AD_UNIT_ID, errors.get(0).code);
    }

    @Test
    public void queryInfoGeneratorReturnsOneClient() {
        QueryInfoClient client = QueryInfoGenerator.getInstance(context);
        assertNotNull(client);
        // A second call with the same context returns the same client.
        assertSame(client, QueryInfoGenerator.getInstance(context));
    }

    @Test
    public void prepareAndWarnedTasksRun() {
        ServiceContext service = new ServiceContext();
        // A fixed clock of 42 lets both stored times be checked exactly.
        service.runtime.clock = () -> 42L;
        SessionHandler handler = new SessionHandler(service);
        new PrepareTask(handler, null).run();
        assertTrue(service.ready);
        assertEquals(42L, handler.lastUpdateMillis);
        assertEquals(42L, service.store.lastTimeMillis);
        new WarnedTask(service, null).run();
        assertEquals("Tasks have been queued for a long time", ShadowLog.getLogsForTag("Service").get(0).msg);
    }

    @Test
    public void defaultKeyLookupOpensOrRefuses() throws Exception {
        File file = File.createTempFile("key", ".bin");
        // A one-byte file: opening it with the flag true yields a stream that reads 7; for a
        // missing path, false gives null and true throws LookupException.
        Files.write(file.toPath(), new byte[] {7});
        LookupResult result = KeyLookup.DEFAULT.open(file.getPath(), true);
        assertEquals(7, result.stream.read());
        result.stream.close();
        String missing = file.getPath() + ".missing";
        assertNull(KeyLookup.DEFAULT.open(missing, false));
        assertThrows(LookupException.class, () -> KeyLookup.DEFAULT.open(missing, true));
    }

    @Test
    public void preDrawListenerPairsByMatchOrderAndRunsOnce() {
        FrameLayout root = new FrameLayout(context);
        View before = new View(context);
        before.setId(7);
        root.addView(before);
        SceneTransition transition = new DefaultTransition();
        // View id 7 is captured as start values, then replaced by a new view with the same id and
        // alpha 0.5, so the start and end entries at index 1 hold two different views that both
        // carry id 7.
        transition.matchOrder = new int[] {1, 3};
        transition.captureValues(root, true);
        root.removeView(before);
        View after = new View(context);
        after.setId(7);
        after.setAlpha(0.5f);
        root.addView(after);
        int[] ends = {0};
        transition.addListener(t -> ends[0]++);
        TransitionHelper.sPendingTransitions.add(root);
        TransitionHelper.PreDrawListener listener = new TransitionHelper.PreDrawListener(transition, root);

        // onPreDraw returns true both times; after a second of looper time the end listener has
        // run once, the view keeps alpha 0.5 and no transition is left running for root.
        assertTrue(listener.onPreDraw());
        assertSame(before, transition.startValuesList.get(1).view);
        assertSame(after, transition.endValuesList.get(1).view);
        assertTrue(listener.onPreDraw());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ends[0]);
        assertEquals(0.5f, after.getAlpha(), 0f);
        assertTrue(TransitionHelper.getRunningTransitions().get(root).isEmpty());
    }

    @Test
    public void loadPoliciesAreOneKeyInAHashSet() {
        // Two new LoadPolicy objects are equal with equal hash codes, so the set keeps one.
        assertEquals(1, new java.util.HashSet<>(Arrays.asList(new LoadPolicy(), new LoadPolicy())).size());
    }

    @Test
    public void linearOrientationHelperMeasuresHorizontally() {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(manager);
        list.setPadding(16, 0, 24, 0);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(100, 50);
                params.setMargins(8, 2, 4, 6);
                view.setLayoutParams(params);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        LinearOrientationHelper helper = new LinearOrientationHelper(manager);
        View child = manager.getChildAt(0);
        // Width 100 plus margins 8 and 4 gives 112; height 50 plus 2 and 6 gives 58.
        assertEquals(112, helper.getDecoratedMeasurement(child));
        assertEquals(58, helper.getDecoratedMeasurementInOther(child));
        // The child sits at padding 16 plus margin 8, so its decorated start, margin included, is
        // 16 and its end is 16 + 112 = 128.
        assertEquals(16, helper.getDecoratedStart(child));
        assertEquals(128, helper.getDecoratedEnd(child));
        // Total space is 1080 minus paddings 16 and 24, which is 1040; the mode comes from the
        // EXACTLY width spec.
        assertEquals(1040, helper.getTotalSpace());
        assertEquals(MeasureSpec.EXACTLY, helper.getMode());
    }
}
