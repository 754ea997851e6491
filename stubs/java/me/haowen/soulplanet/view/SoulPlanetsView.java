/*
 * Stand-in for me.haowen.soulplanet.view.SoulPlanetsView (the SoulPlanet library, not served by
 * any registry): lays the adapter's tag views out on a ring around the centre and reports a tag
 * tap with its position. It does not rotate the ring.
 */
package me.haowen.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import me.haowen.soulplanet.adapter.PlanetAdapter;

public class SoulPlanetsView extends ViewGroup {

  public interface OnTagClickListener {
    void onItemClick(ViewGroup parent, View view, int position);
  }

  private PlanetAdapter adapter;
  private OnTagClickListener onTagClickListener;

  public SoulPlanetsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(PlanetAdapter adapter) {
    this.adapter = adapter;
    initFromAdapter();
  }

  /** The stand-in's ring stands still, so the speed is not used. */
  public void setScrollSpeed(float scrollSpeed) {
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.onTagClickListener = listener;
  }

  public void initFromAdapter() {
    removeAllViews();
    if (adapter == null) {
      return;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      final int position = i;
      View tag = adapter.getView(getContext(), i, this);
      tag.setOnClickListener(v -> {
        if (onTagClickListener != null) {
          onTagClickListener.onItemClick(this, v, position);
        }
      });
      addView(tag);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int count = getChildCount();
    int cx = (r - l) / 2;
    int cy = (b - t) / 2;
    int radius = Math.min(cx, cy) * 2 / 3;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      double angle = 2 * Math.PI * i / count;
      int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
      int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
      child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }
  }
}
