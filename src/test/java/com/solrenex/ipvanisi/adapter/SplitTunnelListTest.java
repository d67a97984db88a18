package com.solrenex.ipvanisi.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.databinding.SplitTunnelAppItemBinding;
import com.solrenex.ipvanisi.databinding.SplitTunnelFragmentBinding;
import com.solrenex.ipvanisi.model.License;
import com.solrenex.ipvanisi.server.items.ServerItem;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The split-tunnel app rows through their data binding (the layout tags and the app's binding
 * mapper), and the bundled licence list.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitTunnelListTest {

    @Test
    public void tappingARowStoresTheAppForTheNextConnect() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("split-tunnel-test", Context.MODE_PRIVATE);
        SplitTunnelPrefs prefs = new SplitTunnelPrefs(preferences);
        List<String> tracked = new ArrayList<>();

        ServerItem browser = new ServerItem();
        browser.setLabel("Browser");
        browser.setPackageName("org.example.browser");
        ItemListAdapter adapter = new ItemListAdapter(new ArrayList<>(Collections.singletonList(browser)), prefs,
                tracker(tracked));

        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        View row = recycler.getChildAt(0);
        SplitTunnelAppItemBinding binding = DataBindingUtil.getBinding(row);
        assertEquals("Browser", binding.nameText.getText().toString());
        assertEquals("org.example.browser", binding.subtitleText.getText().toString());
        assertFalse(binding.checkBox.isChecked());

        row.performClick();
        assertTrue(browser.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.checkBox.isChecked());
        assertEquals(Collections.singletonList("org.example.browser"), prefs.getWhitelistedAppList());
        assertEquals(Collections.singletonList("trackAppWhitelisted"), tracked);

        row.performClick();
        assertTrue(prefs.getWhitelistedAppList().isEmpty());
    }

    @Test
    public void splitTunnelScreenBindsItsListAndLoadingOverlay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SplitTunnelFragmentBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_split_tunnel);
        assertNotNull(binding.splitTunnelRecycler.getLayoutManager());
        binding.loadingOverlay.titleView.setText(R.string.split_tunnel_label_loading_apps);
        assertEquals(View.VISIBLE, binding.loadingOverlay.container.getVisibility());
        assertNotNull(binding.loadingOverlay.progressBar);
    }

    @Test
    public void licenceListIsReadFromItsRawFile() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try (InputStream in = activity.getResources().openRawResource(R.raw.licenses)) {
            List<License> licenses = LoganSquare.parseList(in, License.class);
            assertTrue(licenses.size() > 10);
            License first = licenses.get(0);
            assertFalse(first.getName().isEmpty());
            assertTrue(Arrays.asList("Apache License 2.0", "MIT License").contains(first.getType()));
            assertTrue(first.getUrl().startsWith("https://"));
        }
    }

    private static AnalyticsTracker tracker(List<String> calls) {
        return (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(),
                new Class[]{AnalyticsTracker.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }
}
