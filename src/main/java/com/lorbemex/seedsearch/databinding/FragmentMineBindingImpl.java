/*
 * Builds FragmentMineBinding for the fragment_mine layout by collecting its views into a slot
 * array and handing them to the superclass. The layout has no bound variables or expressions, so
 * binding only does bookkeeping: invalidateAll sets the dirty flag and asks for a rebind, and
 * executeBindings clears the flag without updating any view. mDirtyFlags is read and written only
 * inside synchronized(this), so hasPendingBindings sees a consistent value while a rebind is
 * running.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * null means the layout includes no other layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is the root, found by its
        // layout/fragment_mine_0 tag, so 10 slots cover it and slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.civ_avatar, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.tv_vip_name, 3);
        sViewsWithIds.put(R.id.rl_download_record, 4);
        sViewsWithIds.put(R.id.rl_disclaimer, 5);
        sViewsWithIds.put(R.id.rl_privacy, 6);
        sViewsWithIds.put(R.id.rl_about_us, 7);
        sViewsWithIds.put(R.id.rl_software_version, 8);
        sViewsWithIds.put(R.id.tv_app_version, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree and places each view whose id appears in sViewsWithIds into
     * its slot. The root goes into slot 0, so 10 slots cover the root and the nine id'd views.
     */
    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in superclass parameter order, not slot order. For example, rlAboutUs takes
     * bindings[7] because R.id.rl_about_us maps to 7.
     */
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solneto.xbqcore.customize.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout/fragment_mine_0 marker tag; setRootTag keeps the binding under its own id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, and this call narrows it to the single bit 0x1 and
        // schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. It marks the whole binding as stale
                // because there are no per-variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so the result is true from construction until
            // executeBindings clears the flags.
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
        // The superclass gets a local field count of 0, so no observed fields exist and every
        // change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that an invalidateAll arriving
            // during this pass sets a fresh bit instead of being lost. The copy is not used
            // afterward because no view depends on any expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
