// Stand-in for RecyclerView's OrientationHelper base: one layout axis of a LayoutManager.
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Positions and sizes along one axis. tmpRect is shared scratch space; null gives a new one. */
public abstract class AxisHelper {
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect tmpRect;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, Rect tmpRect) {
        this.layoutManager = layoutManager;
        this.tmpRect = tmpRect != null ? tmpRect : new Rect();
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getModeInOther();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    public abstract void offsetChildren(int amount);
}
