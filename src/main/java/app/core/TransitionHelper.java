/*
 * Runs scene transitions on a view group when it is about to draw, and tracks which transitions
 * are pending and which are running. sPendingTransitions lists scene roots waiting for a pre-draw
 * pass. getRunningTransitions gives each thread a map from root to active transitions, held weakly
 * and rebuilt when collected. On onPreDraw, PreDrawListener takes the root off the pending list,
 * registers the transition as running, captures values, pairs start and end values by match order,
 * cancels stale animators in the same window and runs new ones. If the root detaches first, it
 * drops the pending entry and clears the values.
 */
package app.core;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionHelper {

    public static SceneTransition sDefaultTransition = new DefaultTransition();
    /**
     * Each thread holds its map only through a weak reference, so the map can be collected once
     * nothing else refers to it.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<SceneTransition>>>> sRunningTransitions =
            new ThreadLocal<>();
    /**
     * Scene roots that are waiting for their pre-draw pass. onPreDraw acts only for roots it can
     * still remove from this list.
     */
    public static ArrayList<ViewGroup> sPendingTransitions = new ArrayList<>();

    /**
     * Returns the calling thread's map. A new empty map is created and stored when none was set or
     * the weak reference was cleared, so callers never get null.
     */
    public static ArrayMap<ViewGroup, ArrayList<SceneTransition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<SceneTransition>>> runningTransitions = sRunningTransitions.get();
        if (runningTransitions != null) {
            ArrayMap<ViewGroup, ArrayList<SceneTransition>> transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<SceneTransition>> transitions = new ArrayMap<>();
        runningTransitions = new WeakReference<>(transitions);
        sRunningTransitions.set(runningTransitions);
        return transitions;
    }

    /**
     * Ties one transition to one scene root. It must be registered both as a pre-draw listener and
     * as an attach-state listener, because removeListeners unregisters both.
     */
    public static class PreDrawListener implements ViewTreeObserver.OnPreDrawListener,
            View.OnAttachStateChangeListener {

        public SceneTransition transition;
        public ViewGroup sceneRoot;

        public PreDrawListener(SceneTransition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        @Override
        public boolean onPreDraw() {
            // Listeners are removed first, so each registration handles at most one pass even when
            // the root is no longer pending.
            removeListeners();

            // If the root was already removed, for example by a detach, nothing runs and drawing
            // goes ahead.
            if (!sPendingTransitions.remove(sceneRoot)) {
                return true;
            }

            // Add to running list, handle end to remove it
            final ArrayMap<ViewGroup, ArrayList<SceneTransition>> runningTransitions =
                    getRunningTransitions();
            ArrayList<SceneTransition> currentTransitions =
                    runningTransitions.get(sceneRoot);
            // A copy of the transitions already running on this root is taken before the new one
            // is added, so only the earlier ones are resumed below.
            ArrayList<SceneTransition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<SceneTransition>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                previousRunningTransitions = new ArrayList<SceneTransition> (currentTransitions);
            }
            currentTransitions.add(transition);
            // The end listener looks up the list in the same map captured above, so the finished
            // transition leaves this root's running list.
            transition.addListener(new SimpleTransitionListener() {
                @Override
                public void onTransitionEnd(SceneTransition transition) {
                    ArrayList<SceneTransition> currentTransitions = runningTransitions.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });

            // Values are captured before the earlier transitions on this root are resumed.
            transition.captureValues(sceneRoot, false);

            if (previousRunningTransitions != null) {
                for (SceneTransition runningTransition : previousRunningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }

            // Pair the captured start and end values by each configured match order
            transition.startValuesList = new ArrayList<>();
            transition.endValuesList = new ArrayList<>();
            ValuesMaps startValues = transition.startValues;
            ValuesMaps endValues = transition.endValues;
            // Working copies let matched entries be removed without changing the transition's own
            // maps. Whatever is left after all passes is unmatched.
            SimpleArrayMap<View, ViewValues> unmatchedStart = new ArrayMap<>(startValues.viewValues);
            SimpleArrayMap<View, ViewValues> unmatchedEnd = new ArrayMap<>(endValues.viewValues);
            // matchOrder decides which passes run and in what order: 1 pairs the same View
            // instance, 2 pairs by a shared key in nameValues, 3 in idValues and 4 in
            // itemIdValues. Codes outside 1 to 4 are ignored. A view paired by an earlier pass is
            // gone from the working maps, so later passes skip it.
            for (int index = 0; index < transition.matchOrder.length; index++) {
                int match = transition.matchOrder[index];
                if (match == 1) {
                    // The loop runs backwards because removeAt(j) shifts the entries after j.
                    for (int j = unmatchedStart.size() - 1; j >= 0; j--) {
                        View view = unmatchedStart.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            ViewValues end = unmatchedEnd.remove(view);
                            if (end != null && transition.isValidTarget(end.view)) {
                                ViewValues start = unmatchedStart.removeAt(j);
                                transition.startValuesList.add(start);
                                transition.endValuesList.add(end);
                            }
                        }
                    }
                } else if (match == 2) {
                    SimpleArrayMap startNames = startValues.nameValues;
                    SimpleArrayMap endNames = endValues.nameValues;
                    int count = startNames.size();
                    for (int j = 0; j < count; j++) {
                        View view = (View) startNames.valueAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            View endView = (View) endNames.get(startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                // Both values must still be unmatched. A view already paired by an
                                // earlier pass returns null here and is skipped.
                                ViewValues start = unmatchedStart.get(view);
                                ViewValues end = unmatchedEnd.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                } else if (match == 3) {
                    SparseArray<View> startIds = startValues.idValues;
                    SparseArray<View> endIds = endValues.idValues;
                    int count = startIds.size();
                    for (int j = 0; j < count; j++) {
                        View view = startIds.valueAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                ViewValues start = unmatchedStart.get(view);
                                ViewValues end = unmatchedEnd.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                } else if (match == 4) {
                    LongKeyArray startItemIds = startValues.itemIdValues;
                    LongKeyArray<View> endItemIds = endValues.itemIdValues;
                    int count = startItemIds.size();
                    for (int j = 0; j < count; j++) {
                        View view = (View) startItemIds.valueAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            if (startItemIds.hasGarbage) {
                                startItemIds.compact();
                            }
                            View endView = endItemIds.get(startItemIds.keys[j]);
                            if (endView != null && transition.isValidTarget(endView)) {
                                ViewValues start = unmatchedStart.get(view);
                                ViewValues end = unmatchedEnd.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            }
            // Leftover start values get a null end, and below, leftover end values get a null
            // start, so the two lists always grow together. With start views A, B and end views B,
            // C matched by instance, the pairs become (B, B), (A, null), (null, C).
            for (int j = 0; j < unmatchedStart.size(); j++) {
                ViewValues start = unmatchedStart.valueAt(j);
                if (transition.isValidTarget(start.view)) {
                    transition.startValuesList.add(start);
                    transition.endValuesList.add(null);
                }
            }
            for (int j = 0; j < unmatchedEnd.size(); j++) {
                ViewValues end = unmatchedEnd.valueAt(j);
                if (transition.isValidTarget(end.view)) {
                    transition.endValuesList.add(end);
                    transition.startValuesList.add(null);
                }
            }

            // Cancel or drop running animators in this window whose values changed
            SimpleArrayMap runningAnimators = SceneTransition.getRunningAnimators();
            int animatorCount = runningAnimators.size();
            // Only animators recorded for the same window as sceneRoot are checked.
            WindowIdWrapper windowId = ViewHelper.getWindowId(sceneRoot);
            // The loop runs from the end because entries may be removed from runningAnimators
            // inside it.
            for (int j = animatorCount - 1; j >= 0; j--) {
                Animator animator = (Animator) runningAnimators.keyAt(j);
                if (animator != null) {
                    SceneTransition.AnimationRecord record = (SceneTransition.AnimationRecord) runningAnimators.get(animator);
                    if (record != null && record.view != null && windowId.equals(record.windowId)) {
                        ViewValues oldValues = record.values;
                        View view = record.view;
                        ViewValues currentStart = transition.getTransitionValues(view, true);
                        ViewValues currentEnd = transition.getMatchedTransitionValues(view, true);
                        // When neither lookup finds the view, the end value comes straight from
                        // the captured end map.
                        if (currentStart == null && currentEnd == null) {
                            currentEnd = transition.endValues.viewValues.get(view);
                        }
                        // An animator is stale when a current value exists and its own
                        // transition's isTransitionRequired returns true for the recorded values
                        // and the current end. Stale ones that have not started are dropped from
                        // the map; started or running ones are cancelled.
                        boolean changed = (currentStart != null || currentEnd != null)
                                && record.transition.isTransitionRequired(oldValues, currentEnd);
                        if (changed) {
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.remove(animator);
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
            // Animators are built from the paired lists, which are rebuilt on every pass, and then
            // runAnimators is called.
            transition.createAnimators(sceneRoot, transition.startValues, transition.endValues,
                    transition.startValuesList, transition.endValuesList);
            transition.runAnimators();

            // Returning true lets the current frame draw.
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        /**
         * Handles a root that left its window before its pre-draw pass. Removing it from the
         * pending list makes any later onPreDraw do nothing. Running transitions on the root are
         * resumed, and this transition's values are cleared.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            removeListeners();

            sPendingTransitions.remove(sceneRoot);
            ArrayList<SceneTransition> currentTransitions = getRunningTransitions().get(sceneRoot);
            if (currentTransitions != null && currentTransitions.size() > 0) {
                for (SceneTransition transition : currentTransitions) {
                    transition.resume(sceneRoot);
                }
            }
            transition.clearValues(true);
        }

        private void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }
    }
}
