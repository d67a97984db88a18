/*
 * Row holder that binds a ServerItem into the split-tunnel item layout and turns a toggle into a
 * call to its ItemCheckListener.
 */
package com.solrenex.ipvanisi.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.databinding.SplitTunnelAppItemBinding;
import com.solrenex.ipvanisi.server.items.ServerItem;
import com.solrenex.ipvanisi.listener.ItemCheckListener;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SplitTunnelAppItemBinding binding;
    private ItemCheckListener listener;

    ItemViewHolder(SplitTunnelAppItemBinding binding, ItemCheckListener listener) {
        super(binding.getRoot());

        this.binding = binding;
        this.listener = listener;
    }

    public void bind(ServerItem item) {
        // binding variable 1 holds the item, 2 the click handler
        binding.setVariable(1, item);
        binding.setVariable(2, this);
        binding.executePendingBindings();
    }

    /**
     * The layout can reach this because bind passes the holder itself as a binding variable; the
     * item's selection is flipped before the new state is reported to the listener.
     */
    public void toggleChecked() {
        ServerItem item = binding.getModel();
        item.setSelected(!item.isSelected());
        binding.setVariable(1, item);
        listener.onItemChecked(getAdapterPosition(), item.isSelected());
    }

}
