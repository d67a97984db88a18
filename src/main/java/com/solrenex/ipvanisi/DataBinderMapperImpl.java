/*
 * Links three data-bound layouts to their binding classes: getDataBinder checks the root view's
 * tag and builds the matching binding, getLayoutId turns such a tag back into a layout id, and
 * convertBrIdToString names binding variables by index.
 */
package com.solrenex.ipvanisi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrenex.ipvanisi.databinding.ProgressBarBindingImpl;
import com.solrenex.ipvanisi.databinding.SplitTunnelAppItemBindingImpl;
import com.solrenex.ipvanisi.databinding.SplitTunnelFragmentBindingImpl;

/**
 * The app's data binding mapper, as the data binding compiler writes it: it builds the binding of
 * each data-bound layout from the layout's root view, whose tag is "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexed by binding variable id: 0 is "_all", 1 "model", 2 "appItem".
     */
    private static final String[] BR_NAMES = {"_all", "model", "appItem"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The tag is checked before the layout id, so an untagged view throws even when the layout
        // is one this mapper does not build.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_split_tunnel) {
            checkTag(tag, "activity_split_tunnel");
            return new SplitTunnelFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.loading_servers_overlay) {
            checkTag(tag, "loading_servers_overlay");
            return new ProgressBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_split_tunnel_app) {
            checkTag(tag, "view_split_tunnel_app");
            return new SplitTunnelAppItemBindingImpl(component, view);
        }
        // Any other layout id gives null, with no tag check past the null test.
        return null;
    }

    private static void checkTag(Object tag, String layoutName) {
        // For "view_split_tunnel_app" the tag must equal "layout/view_split_tunnel_app_0"; a tag
        // ending in _1, or one that is not a String, fails the equals and throws.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }

    /**
     * No data-bound layout has a merge root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown one, so 0 means no layout of this mapper.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_split_tunnel_0":
                return R.layout.activity_split_tunnel;
            case "layout/loading_servers_overlay_0":
                return R.layout.loading_servers_overlay;
            case "layout/view_split_tunnel_app_0":
                return R.layout.view_split_tunnel_app;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 2, such as -1 or 3, give null instead of an index error.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
