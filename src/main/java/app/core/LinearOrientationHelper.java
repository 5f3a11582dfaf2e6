/*
 * Orientation helper for the horizontal axis. Start, end, padding, mode and measurement map onto
 * the layout manager's x-axis: left, right, width, paddings and width mode. The "InOther" methods
 * use the vertical axis. Decorated positions and sizes include each child's margins, so they
 * describe the full space a child occupies.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearOrientationHelper extends AxisHelper {
  
  public LinearOrientationHelper(RecyclerView.LayoutManager mLayoutManager) {
    super(mLayoutManager, null);
  }
  
  @Override
  public int getDecoratedEnd(View view) {
    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) view.getLayoutParams();
    // Example: decorated right 200 plus right margin 8 gives an end of 208.
    return layoutManager.getDecoratedRight(view) + params.rightMargin;
  }
  
  
  @Override
  public int getDecoratedMeasurement(View view) {
    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) view.getLayoutParams();
    // Example: decorated width 100 with left and right margins of 8 gives 116.
    return layoutManager.getDecoratedMeasuredWidth(view)
      + params.leftMargin + params.rightMargin;
  }
  
  @Override
  public int getDecoratedMeasurementInOther(View view) {
    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) view.getLayoutParams();
    return layoutManager.getDecoratedMeasuredHeight(view)
      + params.topMargin + params.bottomMargin;
  }
  
  
  @Override
  public int getDecoratedStart(View view) {
    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) view.getLayoutParams();
    // Start subtracts the left margin, mirroring getDecoratedEnd adding the right one.
    return layoutManager.getDecoratedLeft(view) - params.leftMargin;
  }
  
  @Override
  public int getEnd() {
    return layoutManager.getWidth();
  }
  
  @Override
  public int getEndAfterPadding() {
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }
  
  @Override
  public int getEndPadding() {
    return layoutManager.getPaddingRight();
  }
  
  @Override
  public int getMode() {
    return layoutManager.getWidthMode();
  }
  
  @Override
  public int getStartAfterPadding() {
    return layoutManager.getPaddingLeft();
  }
  
  @Override
  public int getTotalSpace() {
    // Example: width 1080 with left and right padding of 16 gives 1048 usable pixels.
    return layoutManager.getWidth() - layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
  }
  
  @Override
  public int getModeInOther() {
    return layoutManager.getHeightMode();
  }
  
  @Override
  public int getViewEnd(View view) {
    // The transformed box reflects view transforms such as translation, and includes decorations.
    // tmpRect is shared by both view methods, so each call overwrites the previous result.
    layoutManager.getTransformedBoundingBox(view, true, tmpRect);
    return tmpRect.right;
  }
  
  @Override
  public int getViewStart(View view) {
    layoutManager.getTransformedBoundingBox(view, true, tmpRect);
    return tmpRect.left;
  }
  
  @Override
  public void offsetChildren(int i) {
    // Positive values move all children right, negative values left.
    layoutManager.offsetChildrenHorizontal(i);
  }
  
}
