package androidx.recyclerview.widget;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * This class should be used with {@link RecyclerView} to enable snapping via fling to the views
 * in the attached RecyclerView.
 */
public abstract class BaseSnapHelper extends RecyclerView.OnFlingListener {

    /**
     * Null while detached. Only attachToRecyclerView assigns it.
     */
    RecyclerView mRecyclerView;
    private Scroller mGravityScroller;

    // Snaps once a scroll that actually moved the list has come to rest.
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        // Set only by a scroll that moved the list, so an idle state reached without movement
        // never triggers a snap.
        boolean mScrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                // Cleared before snapping, because the snap's own smoothScrollBy moves the list
                // and sets the flag again. The next idle then finds a zero distance and stops.
                mScrolled = false;
                BaseSnapHelper.this.snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
        }
    };

    /**
     * Sets up the callbacks between the RecyclerView and itself.
     *
     * @throws IllegalStateException If the RecyclerView already has an OnFlingListener.
     */
    private void setupCallbacks() {
        // Checked before anything is registered, so a throw leaves the RecyclerView with no scroll
        // listener added.
        if (mRecyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException(
                    "An instance of OnFlingListener already set.");
        }
        // The scroll listener is added before the fling listener. destroyCallbacks removes both.
        mRecyclerView.addOnScrollListener(mScrollListener);
        mRecyclerView.setOnFlingListener(this);
    }

    private void destroyCallbacks() {
        // Runs only while mRecyclerView still holds the view being left.
        mRecyclerView.removeOnScrollListener(mScrollListener);
        // Set to null without checking that this helper is still the listener.
        mRecyclerView.setOnFlingListener(null);
    }

    /**
     * Starts a smooth scroll towards the position picked for the given fling velocity.
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     * @param velocityX     fling velocity on the horizontal axis
     * @param velocityY     fling velocity on the vertical axis
     * @return true if a smooth scroll was started
     */
    private boolean snapFromFling(
            RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Only layout managers that can give a scroll direction can be driven to a target
        // position, so any other kind keeps the normal fling.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        // A new scroller is built for each fling, before the target position is known. On a
        // NO_POSITION result it is discarded.
        RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        // Subclasses return NO_POSITION to mean no adjustment, and the smooth scroller is then
        // dropped unstarted.
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        // LayoutManager.startSmoothScroll stops any smooth scroll already running before starting
        // this one.
        layoutManager.startSmoothScroll(smoothScroller);
        // true tells RecyclerView the fling is handled, so it does not run its own fling as well.
        return true;
    }

    /**
     * Override this method to provide a particular target position for snapping.
     * <p>
     * This method is called when the {@link RecyclerView} is being flung.
     *
     * @param layoutManager the {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     * @param velocityX     the fling velocity on the horizontal axis
     * @param velocityY     the fling velocity on the vertical axis
     * @return the target position to which the {@link RecyclerView} should settle
     * or {@code RecyclerView.NO_POSITION} if no adjustment is needed
     */
    public abstract int findTargetSnapPosition(
            RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);


    /**
     * Creates the scroller that performs the snap after a fling.
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     */
    protected abstract LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager);

    /**
     * Creates a scroller to be used in the snapping implementation.
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     * @return a {@link RecyclerView.SmoothScroller} which will handle the scrolling, or null
     */
    protected RecyclerView.SmoothScroller createScroller(
            RecyclerView.LayoutManager layoutManager) {
        // The default scroller is whatever createSnapScroller builds. It may be null, and
        // snapFromFling then declines the fling.
        return createSnapScroller(layoutManager);
    }

    /**
     * Returns the distance in pixels between the target view and the snap destination,
     * in the format [x, y].
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     * @param targetView    the currently selected view to which {@link RecyclerView} should settle
     * @return the array containing the calculated distance in pixels in each axis
     */
    public abstract int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView);

    // Returns the view to snap to, or null if there is none.
    public abstract View findSnapView(final RecyclerView.LayoutManager layoutManager);

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Both checks run on every fling, since the layout manager or adapter can change after
        // attaching.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (mRecyclerView.getAdapter() == null) {
            return false;
        }
        // Each axis is tested on its absolute value. With velocityX 0 and velocityY -2000, the
        // fling passes whenever the minimum is below 2000.
        int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        // The velocity test runs first. A slow fling, or a false result from snapFromFling, returns
        // false so RecyclerView runs its normal fling.
        return (Math.abs(velocityY) > minFlingVelocity
                || Math.abs(velocityX) > minFlingVelocity)
                && snapFromFling(layoutManager, velocityX, velocityY);
    }


    /**
     * Attaches this helper to the provided RecyclerView, detaching it from the previous one.
     * By calling this method, you will be attaching a scroll listener and the
     * {@link RecyclerView.OnFlingListener} to the RecyclerView. Passing null only detaches.
     *
     * @param recyclerView The RecyclerView instance to attach to, or null.
     * @throws IllegalStateException if the RecyclerView already has an OnFlingListener.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Re-attaching the same view returns early. Otherwise setupCallbacks would find this helper
        // already set as the fling listener and throw.
        if (this.mRecyclerView == recyclerView) {
            return; // nothing to do
        }
        // Detaches while the field still holds the previous view, since destroyCallbacks reads
        // that field.
        if (this.mRecyclerView != null) {
            destroyCallbacks();
        }
        // The field must hold the new view before setupCallbacks runs, because setupCallbacks
        // reads it. Passing null only detaches.
        this.mRecyclerView = recyclerView;
        if (recyclerView != null) {
            setupCallbacks();
            mGravityScroller = new Scroller(this.mRecyclerView.getContext(), new DecelerateInterpolator());
            // Snaps right after attaching so the list starts aligned without waiting for a scroll.
            snapToTargetExistingView();
        }
    }

    /**
     * Called when attaching and when a scroll comes to rest. If it is possible to
     * snap into a specific view, it scrolls to that particular view.
     */
    void snapToTargetExistingView() {
        // Returns without effect while detached.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        // The result must hold at least two entries, x then y.
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // A zero distance on both axes means the view is already aligned, so no scroll is started.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            mRecyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }
}
