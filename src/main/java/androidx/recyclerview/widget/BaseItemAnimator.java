package androidx.recyclerview.widget;

import android.view.View;

/**
 * Turns each animate callback into a move, appear, disappear, or change hook by comparing the pre-
 * and post-layout positions.
 */
public abstract class Oooo000 extends RecyclerView.ItemAnimator {

    // When false, updated view holders can always be reused.
    boolean OooO0oO = true;

    @Override
    public boolean OooO00o(RecyclerView.ViewHolder viewHolder,
                           ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // A null preInfo means there is no earlier position, so the holder gets an add animation.
        // postInfo must be non-null whenever preInfo is set.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            return OooOoO0(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }

        return OooOo0o(viewHolder);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;
        // When newHolder.Oooo0O0() is true, the new holder's target is its pre-layout position
        // rather than postInfo.
        if (newHolder.Oooo0O0()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        return OooOo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    /**
     * Returns true when change animations are disabled; otherwise the holder's own
     * state decides.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return !OooO0oO || viewHolder.OooOo00();
    }

    @Override
    public boolean OooO0OO(RecyclerView.ViewHolder viewHolder, ItemHolderInfo preInfo,
                           ItemHolderInfo postInfo) {

        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = viewHolder.itemView;
        // A null postInfo falls back to the view's current position.
        int toLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int toTop = postInfo == null ? view.getTop() : postInfo.top;

        // The view is laid out at its target before the move hook runs, so the hook starts from
        // the old offsets. Holders for which OooOo0O() is true, or that have not moved, go to the
        // removal hook.
        if (!viewHolder.OooOo0O() && (fromLeft != toLeft || fromTop != toTop)) {
            view.layout(toLeft, toTop, toLeft + view.getWidth(), toTop + view.getHeight());
            return OooOoO0(viewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            return OooOoO(viewHolder);
        }

    }

    @Override
    public boolean OooO0Oo(RecyclerView.ViewHolder viewHolder, ItemHolderInfo preInfo,
                           ItemHolderInfo postInfo) {
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toX = postInfo.left;
        int toY = postInfo.top;

        // No movement: the finish is reported at once, and false means no animation is pending.
        if (fromX == toX && fromY == toY) {
            OooOooo(viewHolder);
            return false;
        }

        return OooOoO0(viewHolder, fromX, fromY, toX, toY);
    }

    public abstract boolean OooOo0o(RecyclerView.ViewHolder holder);

    public abstract boolean OooOoO(RecyclerView.ViewHolder holder);

    public abstract boolean OooOoO0(RecyclerView.ViewHolder holder, int fromX, int fromY,
                                    int toX, int toY);

    public abstract boolean OooOo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                  int fromLeft, int fromTop, int toLeft, int toTop);

    // Dispatch methods call the matching hook below; the finishing ones also report the end of the animation.

    public final void OooOoOO(RecyclerView.ViewHolder item) {
        // Each hook runs before OooO0oo reports the end. The start dispatchers only call their
        // hook.
        Oooo0(item);
        OooO0oo(item);
    }

    public final void OooOoo(RecyclerView.ViewHolder item, boolean oldItem) {
        Oooo0OO(item, oldItem);
        OooO0oo(item);
    }

    public void Oooo0(RecyclerView.ViewHolder item) {
    }

    public final void OooOoo0(RecyclerView.ViewHolder item) {
        Oooo0O0(item);
    }

    public void Oooo0O0(RecyclerView.ViewHolder item) {
    }

    public void Oooo0OO(RecyclerView.ViewHolder item, boolean oldItem) {
    }

    public final void OooOooO(RecyclerView.ViewHolder item, boolean oldItem) {
        Oooo0o0(item, oldItem);
    }

    public void Oooo0o0(RecyclerView.ViewHolder item, boolean oldItem) {
    }

    public final void Oooo00O(RecyclerView.ViewHolder item) {
        Oooo0oo(item);
        OooO0oo(item);
    }

    public void Oooo0oo(RecyclerView.ViewHolder item) {
    }

    public final void Oooo000(RecyclerView.ViewHolder item) {
        Oooo0oO(item);
    }

    public void Oooo0oO(RecyclerView.ViewHolder item) {
    }

    public final void Oooo00o(RecyclerView.ViewHolder item) {
        Oooo(item);
    }

    public void Oooo(RecyclerView.ViewHolder item) {
    }

    public final void OooOooo(RecyclerView.ViewHolder item) {
        Oooo0o(item);
        OooO0oo(item);
    }

    public void Oooo0o(RecyclerView.ViewHolder item) {
    }

}
