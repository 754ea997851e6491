/*
 * Stand-in for the SoulPlanet library's SoulPlanetsView (me.haowen.soulplanet, not served by any
 * registry): places the adapter's tag views on a sphere seen from the front (nearer tags larger
 * and more opaque) and reports a tapped tag with its position. The sphere does not spin.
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

    public SoulPlanetsView(Context context) {
        super(context);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        initFromAdapter();
    }

    /** The stand-in's sphere stands still, so the speed is not used. */
    public void setScrollSpeed(float scrollSpeed) {
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Rebuilds the tag views from the adapter's current content. */
    public void initFromAdapter() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(getContext(), i, this);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onItemClick(this, v, position);
            });
            addView(tag);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        float cx = (r - l) / 2f, cy = (b - t) / 2f, radius = Math.min(cx, cy) * 0.8f;
        for (int i = 0; i < count; i++) {
            // evenly spread points on the unit sphere (golden-angle spiral)
            double y = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            double ring = Math.sqrt(1 - y * y), angle = i * Math.PI * (3 - Math.sqrt(5));
            double x = ring * Math.cos(angle), z = ring * Math.sin(angle);
            View tag = getChildAt(i);
            float depth = (float) (z + 2) / 3; // 1/3 (back) .. 1 (front)
            tag.setScaleX(depth);
            tag.setScaleY(depth);
            tag.setAlpha(depth);
            int left = (int) (cx + x * radius) - tag.getMeasuredWidth() / 2;
            int top = (int) (cy + y * radius) - tag.getMeasuredHeight() / 2;
            tag.layout(left, top, left + tag.getMeasuredWidth(), top + tag.getMeasuredHeight());
        }
    }
}
