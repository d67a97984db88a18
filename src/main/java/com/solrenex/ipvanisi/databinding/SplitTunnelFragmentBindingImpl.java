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
    private static final ViewDataBinding.b_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots match the bindings array: 0 root layout, 1 included overlay, 2 recycler.
        sIncludes = new ViewDataBinding.b_2(3);
        // The include sits under root slot 0 and fills bindings[1] with loading_servers_overlay.
        sIncludes.a(0, new String[]{"loading_servers_overlay"}, new int[]{1}, new int[]{R.layout.loading_servers_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splitTunnelRecycler, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SplitTunnelFragmentBindingImpl(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SplitTunnelFragmentBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {

        // Argument order must follow the superclass constructor: overlay from slot 1, recycler
        // from slot 2.
        super(bindingComponent, root, 1
                , (ProgressBarBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        b(root);
        i();
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        ViewDataBinding.c(this.loadingOverlay);
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included overlay count as pending for this binding too.
        if (loadingOverlay.h()) {
            return true;
        }
        return false;
    }

    @Override
    public void i() {
        synchronized (this) {
            // Flag 0x2 marks a full rebind; the included overlay is reset with it, which is why h
            // also asks the overlay.
            mDirtyFlags = 0x2L;
        }
        loadingOverlay.i();
        j();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
