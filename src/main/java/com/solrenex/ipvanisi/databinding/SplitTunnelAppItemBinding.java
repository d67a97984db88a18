/*
 * Abstract data binding for one split-tunnel list row: a check box, icon, name, subtitle and root
 * layout, plus two bindable variables, a ServerItem model and an ItemViewHolder. The concrete
 * subclass supplies the views and fills them from the model. The static inflate helpers create the
 * binding from the row layout.
 */
package com.solrenex.ipvanisi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.server.items.ServerItem;
import com.solrenex.ipvanisi.adapter.ItemViewHolder;

public abstract class SplitTunnelAppItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @Bindable
  protected ItemViewHolder appItem;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected ServerItem model;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order differs from the field order; the subclass passes slots 1, 0, 3, 2 and 4
   * to checkBox, root, nameText, iconImage and subtitleText.
   */
  protected SplitTunnelAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout root, TextView nameText, ImageView iconImage,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.root = root;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Nullable
  public ServerItem getModel() {
    // Returns null until setModel or setVariable has supplied a model.
    return model;
  }

  /**
   * Uses the default DataBindingUtil component and inflates R.layout.view_split_tunnel_app.
   */
  @NonNull
  public static SplitTunnelAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplitTunnelAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the layout's binding class is this one; the component argument
    // selects the DataBindingComponent that supplies binding adapters.
    return (SplitTunnelAppItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_split_tunnel_app, parent, attachToParent, component);
  }
}
