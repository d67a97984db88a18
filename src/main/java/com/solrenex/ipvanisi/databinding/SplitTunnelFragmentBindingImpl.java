/*
 * Concrete binding for the split-tunnel screen: a root layout that includes the loading overlay
 * and holds the app list recycler. It binds no variables of its own. Its work is to keep the
 * included overlay binding in step: it passes on the lifecycle owner, invalidation and
 * pending-binding checks, and runs the overlay's bindings from its own executeBindings.
 */
package com.solrenex.ipvanisi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.R;

public class SplitTunnelFragmentBindingImpl extends SplitTunnelFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes loading_servers_overlay, whose binding fills slot 1. The
        // recycler is found by id into slot 2, making three slots in all, as passed to
        // mapBindings.
        sIncludes.setIncludes(0, new String[]{"loading_servers_overlay"}, new int[]{1}, new int[]{R.layout.loading_servers_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splitTunnelRecycler, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SplitTunnelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SplitTunnelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local field: the overlay binding, registered as field 0 so that its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ProgressBarBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout declares no variables, so no id is handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Passes the lifecycle owner on to the included overlay.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included overlay: any change in it marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from local field 0 sets bit 0x1; any other pair returns false and leaves
        // the flags unchanged.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Whatever bits were set, each pass ends by running the overlay's pending bindings, so
            // an overlay change reaches its views through this binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        ViewDataBinding.executeBindingsOn(this.loadingOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the overlay still has work, even when this binding's own flags are
        // clear.
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 marks a full rebind; the included overlay is reset with it, which is why
            // hasPendingBindings also asks the overlay.
            mDirtyFlags = 0x2L;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
