// Stand-in for the transition library's default transition: a fade to each view's new alpha.
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Fades a view from its start alpha (0 for a new view) to its end alpha; a removed view is not animated. */
public class DefaultTransition extends SceneTransition {
    @Override
    public void captureValues(ViewValues values) {
        values.values.put("alpha", values.view.getAlpha());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, ViewValues start, ViewValues end) {
        if (end == null) {
            return null;
        }
        float from = start == null ? 0f : (Float) start.values.get("alpha");
        return ObjectAnimator.ofFloat(end.view, View.ALPHA, from, (Float) end.values.get("alpha"));
    }
}
