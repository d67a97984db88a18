package com.solrenex.ipvanisi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SplitTunnelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarBinding loadingOverlay;

  @NonNull
  public final RecyclerView splitTunnelRecycler;

  protected SplitTunnelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarBinding loadingOverlay, RecyclerView splitTunnelRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingOverlay = loadingOverlay;
    // The included overlay binding goes to setContainedBinding as soon as it is assigned; the
    // recycler gets no such call.
    setContainedBinding(this.loadingOverlay);
    this.splitTunnelRecycler = splitTunnelRecycler;
  }
}
