/*
 * Concrete binding for the movie details layout. One pass over the hierarchy fills a ten-slot
 * array with the root and nine id'd views: the scroll container, the poster image, an expandable
 * text block with its text and toggle button, three URL texts and a prompt text. The nine views go
 * to the superclass, and the root is tagged with this binding. Without variables, the rebind cycle
 * only clears its flag.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;

public class ActivityMovieDetailsBindingImpl extends ActivityMovieDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 9 follow this list and slot 0 is the root, so mapBindings is sized 10.
        // Adding an id'd view means a new slot and a larger count.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_movie_icon, 2);
        sViewsWithIds.put(R.id.expand_text_view, 3);
        sViewsWithIds.put(R.id.expandable_text, 4);
        sViewsWithIds.put(R.id.expand_collapse, 5);
        sViewsWithIds.put(R.id.tv_url1, 6);
        sViewsWithIds.put(R.id.tv_url2, 7);
        sViewsWithIds.put(R.id.tv_url3, 8);
        sViewsWithIds.put(R.id.tv_sheild_prompt, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMovieDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMovieDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, the
        // ImageButton from slot 5 comes second and the poster from slot 2 comes fifth, so a wrong
        // index either fails the cast or swaps views.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags; nothing in the layout is computed from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
