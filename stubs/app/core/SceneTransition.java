// Stand-in for the transition library's base Transition: captures, matches and animates view values.
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Captures the values of every view under a scene root into start or end maps, and animates the
 * pairs TransitionHelper matched. Subclasses say which values a view has and how to animate them.
 */
public abstract class SceneTransition {
    public static final ThreadLocal<SimpleArrayMap<Animator, AnimationRecord>> sRunningAnimators =
            ThreadLocal.withInitial(SimpleArrayMap::new);

    /** 1 same view, 2 transition name, 3 id, 4 item id; see TransitionHelper. */
    public int[] matchOrder = {2, 1, 3, 4};
    public ValuesMaps startValues = new ValuesMaps();
    public ValuesMaps endValues = new ValuesMaps();
    public ArrayList<ViewValues> startValuesList;
    public ArrayList<ViewValues> endValuesList;
    public final ArrayList<SimpleTransitionListener> listeners = new ArrayList<>();
    public final ArrayList<Animator> animators = new ArrayList<>();
    public int pendingAnimators;

    public static class AnimationRecord {
        public final View view;
        public final WindowIdWrapper windowId;
        public final ViewValues values;
        public final SceneTransition transition;

        public AnimationRecord(View view, WindowIdWrapper windowId, ViewValues values, SceneTransition transition) {
            this.view = view;
            this.windowId = windowId;
            this.values = values;
            this.transition = transition;
        }
    }

    public abstract void captureValues(ViewValues values);

    /** An animator from start to end (either may be null), or null for none. */
    public abstract Animator createAnimator(ViewGroup sceneRoot, ViewValues start, ViewValues end);

    public static SimpleArrayMap<Animator, AnimationRecord> getRunningAnimators() {
        return sRunningAnimators.get();
    }

    public void addListener(SimpleTransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SimpleTransitionListener listener) {
        listeners.remove(listener);
    }

    /** There is no target list, so every view takes part. */
    public boolean isValidTarget(View view) {
        return true;
    }

    public void captureValues(ViewGroup sceneRoot, boolean start) {
        clearValues(start);
        capture(sceneRoot, start ? startValues : endValues);
    }

    private void capture(View view, ValuesMaps maps) {
        ViewValues values = new ViewValues(view);
        captureValues(values);
        maps.viewValues.put(view, values);
        if (view.getId() != View.NO_ID) {
            maps.idValues.put(view.getId(), view);
        }
        if (view.getTransitionName() != null) {
            maps.nameValues.put(view.getTransitionName(), view);
        }
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            if (list.getAdapter().hasStableIds()) {
                maps.itemIdValues.put(list.getItemIdAtPosition(list.getPositionForView(view)), view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                capture(group.getChildAt(i), maps);
            }
        }
    }

    public void clearValues(boolean start) {
        if (start) {
            startValues = new ValuesMaps();
        } else {
            endValues = new ValuesMaps();
        }
    }

    public ViewValues getTransitionValues(View view, boolean start) {
        return (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values paired with the view's own in the matched lists, or null. */
    public ViewValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList<ViewValues> lookIn = viewInStart ? startValuesList : endValuesList;
        for (int i = 0; i < lookIn.size(); i++) {
            ViewValues values = lookIn.get(i);
            if (values != null && values.view == view) {
                return (viewInStart ? endValuesList : startValuesList).get(i);
            }
        }
        return null;
    }

    public boolean isTransitionRequired(ViewValues start, ViewValues end) {
        return start != null && end != null && !start.values.equals(end.values);
    }

    /** An animator for each pair with a side missing or a changed value, recorded as running. */
    public void createAnimators(ViewGroup sceneRoot, ValuesMaps startValues, ValuesMaps endValues,
            ArrayList<ViewValues> startValuesList, ArrayList<ViewValues> endValuesList) {
        WindowIdWrapper windowId = ViewHelper.getWindowId(sceneRoot);
        for (int i = 0; i < startValuesList.size(); i++) {
            ViewValues start = startValuesList.get(i);
            ViewValues end = endValuesList.get(i);
            if (start == null || end == null || isTransitionRequired(start, end)) {
                Animator animator = createAnimator(sceneRoot, start, end);
                if (animator != null) {
                    View view = end != null ? end.view : start.view;
                    getRunningAnimators().put(animator, new AnimationRecord(view, windowId, end, this));
                    animators.add(animator);
                }
            }
        }
    }

    /** Starts the created animators; the listeners hear the end once all have ended. */
    public void runAnimators() {
        ArrayList<Animator> starting = new ArrayList<>(animators);
        animators.clear();
        pendingAnimators = starting.size();
        if (pendingAnimators == 0) {
            end();
        }
        for (Animator animator : starting) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getRunningAnimators().remove(animation);
                    if (--pendingAnimators == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    private void end() {
        for (SimpleTransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    /** Resumes this transition's paused animators in the scene root's window. */
    public void resume(ViewGroup sceneRoot) {
        SimpleArrayMap<Animator, AnimationRecord> running = getRunningAnimators();
        WindowIdWrapper windowId = ViewHelper.getWindowId(sceneRoot);
        for (int i = running.size() - 1; i >= 0; i--) {
            AnimationRecord record = running.valueAt(i);
            if (record.transition == this && windowId.equals(record.windowId)) {
                running.keyAt(i).resume();
            }
        }
    }
}
