// Stand-in for leanback-preference's androidx.leanback.preference.BaseLeanbackPreferenceFragment (the
// library is not served here): a preference fragment of the served androidx.preference that hands
// nested screens and fragment preferences to the settings fragment it sits in.
package androidx.leanback.preference;

import android.app.Fragment;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

public abstract class BaseLeanbackPreferenceFragment extends PreferenceFragment {

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
        Fragment parent = getParentFragment();
        if (!(parent instanceof LeanbackSettingsFragment)
                || !((LeanbackSettingsFragment) parent).onPreferenceStartScreen(this, preferenceScreen)) {
            super.onNavigateToScreen(preferenceScreen);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Fragment parent = getParentFragment();
        if (preference.getFragment() != null && parent instanceof LeanbackSettingsFragment
                && ((LeanbackSettingsFragment) parent).onPreferenceStartFragment(this, preference)) {
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }
}
