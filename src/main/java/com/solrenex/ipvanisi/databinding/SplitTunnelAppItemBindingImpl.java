/*
 * Concrete binding for a split-tunnel row: setModel fills the check box, name, subtitle and icon
 * from a ServerItem, and a click on the root toggles the bound ItemViewHolder. Setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings later swaps the flags out under a lock and
 * updates only the views those bits cover. The click listener is created once in the constructor
 * and attached on the first full rebind.
 */
package com.solrenex.ipvanisi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrenex.ipvanisi.server.items.ServerItem;
import com.solrenex.ipvanisi.adapter.ItemViewHolder;
import com.solrenex.ipvanisi.ui.listener.PositionClickListener;

public class SplitTunnelAppItemBindingImpl extends SplitTunnelAppItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all five views by their binding tags.
        sViewsWithIds = null;
    }

    // listeners
    @NonNull
    private final android.view.View.OnClickListener callback;

    public SplitTunnelAppItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplitTunnelAppItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 0 to 4 are the root, check box, icon, name and subtitle, in the order the
        // superclass constructor's parameters require.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.checkBox.setTag(null);
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // This runs after the field initializer, so the all-ones starting value is replaced by the
        // full-rebind bit before any bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 match the notifyPropertyChanged ids used by setModel and setAppItem; any
        // other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((ServerItem) variable);
        } else if (2 == variableId) {
            setAppItem((ItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppItem(@Nullable ItemViewHolder AppItem) {
        this.appItem = AppItem;
        synchronized (this) {
            // Flag bits: 0x1 model, 0x2 appItem, 0x4 full rebind set by invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // No view changes in executeBindings for this flag, because only onItemClick reads appItem,
        // and it does so at click time.
        super.requestRebind();
    }

    public void setModel(@Nullable ServerItem Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 lies inside mask 0x5, so the next executeBindings rewrites all four model
            // views. Without 0x4 it does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing is observed (no local fields).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.packageName
        java.lang.String modelPackageName = null;
        // model.selected
        boolean modelSelected = false;
        // appItem
        ItemViewHolder appItem = this.appItem;
        // model.label
        java.lang.String modelLabel = null;
        // model
        ServerItem model = this.model;

        // Example: setModel alone leaves flags at 0x1. Since 0x1 & 0x5 is nonzero, the model is
        // read; since 0x1 & 0x4 is zero, the listener step is skipped. setAppItem alone leaves
        // 0x2, which passes this outer test but neither inner one.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // A null model keeps the defaults, so the check box is cleared and both texts
                    // are set to null.
                    if (model != null) {
                        // read model.packageName
                        modelPackageName = model.getPackageName();
                        // read model.selected
                        modelSelected = model.isSelected();
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelLabel);
            // loadIcon is called even when model is null, and then receives null.
            ServerItem.loadIcon(this.iconImage, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelPackageName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-rebind bit attaches the listener, so it is set once per invalidateAll
            // rather than on every model change.
            this.root.setOnClickListener(callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 makes the next executeBindings update every view and attach the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Position and view are ignored. appItem is read at click time, so the most recently bound
     * holder handles the toggle, and a click before setAppItem does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // appItem
        ItemViewHolder appItem = this.appItem;
        // appItem != null
        boolean appItemJavaLangObjectNull = false;



        appItemJavaLangObjectNull = (appItem) != (null);
        if (appItemJavaLangObjectNull) {




            appItem.toggleChecked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
