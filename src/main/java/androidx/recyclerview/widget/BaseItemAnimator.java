package androidx.recyclerview.widget;

import android.view.View;

/**
 * Turns each animate callback into a move, appear, disappear, or change hook by comparing the pre-
 * and post-layout positions.
 */
public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {

    // When false, updated view holders can always be reused.
    boolean mSupportsChangeAnimations = true;

    /**
     * An unchanged position also falls through to animateAdd, so an item that only reappeared in
     * place fades in rather than moving.
     */
    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder viewHolder,
                                     ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // A null preInfo means there is no earlier position, so the holder gets an add animation.
        // postInfo must be non-null whenever preInfo is set.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            return animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }

        return animateAdd(viewHolder);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // preInfo is read without a check, so it must be non-null here. postInfo may be skipped
        // only when shouldIgnore() is true.
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;
        // When newHolder.shouldIgnore() is true, the new holder's target is its pre-layout position
        // rather than postInfo.
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        return animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    /**
     * Returns true when change animations are disabled; otherwise the holder's own
     * state decides.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // An invalid holder is reported reusable even while change animations are on.
        return !mSupportsChangeAnimations || viewHolder.isInvalid();
    }

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder viewHolder, ItemHolderInfo preInfo,
                                        ItemHolderInfo postInfo) {

        // preInfo is required here. Only postInfo may be null.
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = viewHolder.itemView;
        // A null postInfo falls back to the view's current position.
        int toLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int toTop = postInfo == null ? view.getTop() : postInfo.top;

        // The view is laid out at its target before the move hook runs, so the hook starts from
        // the old offsets. Holders for which isRemoved() is true, or that have not moved, go to the
        // removal hook.
        if (!viewHolder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            view.layout(toLeft, toTop, toLeft + view.getWidth(), toTop + view.getHeight());
            return animateMove(viewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            return animateRemove(viewHolder);
        }

    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder viewHolder, ItemHolderInfo preInfo,
                                      ItemHolderInfo postInfo) {
        // Both infos are read without a check, so neither may be null for a persisting holder.
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toX = postInfo.left;
        int toY = postInfo.top;

        // No movement: the finish is reported at once, and false means no animation is pending.
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(viewHolder);
            return false;
        }

        return animateMove(viewHolder, fromX, fromY, toX, toY);
    }

    /**
     * Each hook's result is returned as-is by the animate callbacks above. true asks RecyclerView
     * for a later runPendingAnimations call.
     */
    public abstract boolean animateAdd(RecyclerView.ViewHolder holder);

    public abstract boolean animateRemove(RecyclerView.ViewHolder holder);

    /**
     * Coordinates are the left and top edges taken from ItemHolderInfo, in the parent's pixels.
     */
    public abstract boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY,
                                        int toX, int toY);

    /**
     * When the new holder is ignored, the from and to values are equal, and the hook is still
     * called.
     */
    public abstract boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                          int fromLeft, int fromTop, int toLeft, int toTop);

    // Dispatch methods call the matching hook below; the finishing ones also report the end of the
    // animation.

    public final void dispatchRemoveFinished(RecyclerView.ViewHolder item) {
        // Each hook runs before dispatchAnimationFinished reports the end. The start dispatchers
        // only call their hook.
        onRemoveFinished(item);
        dispatchAnimationFinished(item);
    }

    /**
     * oldItem is passed to the hook unchanged and is not given to dispatchAnimationFinished.
     */
    public final void dispatchChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) {
        onChangeFinished(item, oldItem);
        dispatchAnimationFinished(item);
    }

    /**
     * The hooks are empty by default. Subclasses override only the ones they need.
     */
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
    }

    public final void dispatchRemoveStarting(RecyclerView.ViewHolder item) {
        onRemoveStarting(item);
    }

    public void onRemoveStarting(RecyclerView.ViewHolder item) {
    }

    public void onChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) {
    }

    public final void dispatchChangeStarting(RecyclerView.ViewHolder item, boolean oldItem) {
        onChangeStarting(item, oldItem);
    }

    public void onChangeStarting(RecyclerView.ViewHolder item, boolean oldItem) {
    }

    public final void dispatchAddFinished(RecyclerView.ViewHolder item) {
        onAddFinished(item);
        dispatchAnimationFinished(item);
    }

    public void onAddFinished(RecyclerView.ViewHolder item) {
    }

    public final void dispatchAddStarting(RecyclerView.ViewHolder item) {
        onAddStarting(item);
    }

    public void onAddStarting(RecyclerView.ViewHolder item) {
    }

    public final void dispatchMoveStarting(RecyclerView.ViewHolder item) {
        onMoveStarting(item);
    }

    public void onMoveStarting(RecyclerView.ViewHolder item) {
    }

    /**
     * animatePersistence also calls this when nothing moved, without a matching
     * dispatchMoveStarting.
     */
    public final void dispatchMoveFinished(RecyclerView.ViewHolder item) {
        onMoveFinished(item);
        dispatchAnimationFinished(item);
    }

    public void onMoveFinished(RecyclerView.ViewHolder item) {
    }

}
