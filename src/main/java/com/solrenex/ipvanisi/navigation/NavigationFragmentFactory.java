/*
 * Maps a navigation drawer item id to the fragment that shows it, reusing a fragment the
 * FragmentManager already holds under the item's tag and creating a new one otherwise. A new
 * fragment is not added to the manager here, so the caller must add it with tagFor(item) as its
 * tag for a later call to find it instead of building another.
 */
package com.solrenex.ipvanisi.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.fragment.AccountFragment;
import com.solrenex.ipvanisi.fragment.QuickConnectFragment;
import com.solrenex.ipvanisi.fragment.ServerListFragment;
import com.solrenex.ipvanisi.fragment.SettingsFragment;

public class NavigationFragmentFactory {

    public Fragment findOrCreateFragment(FragmentManager manager, int item) {
        Fragment fragment = manager.findFragmentByTag(tagFor(item));

        // The switch runs only when the lookup misses; the support item has no fragment and
        // throws, and an unknown id throws IllegalArgumentException.
        if (fragment == null) {
            switch (item) {
                case R.id.drawer_item_account: {
                    fragment = new AccountFragment();
                    break;
                }
                case R.id.drawer_item_quick_connect: {
                    fragment = new QuickConnectFragment();
                    break;
                }
                case R.id.drawer_item_support: {
                    throw new UnsupportedItemException();
                }
                case R.id.drawer_item_server: {
                    fragment = new ServerListFragment();
                    break;
                }
                case R.id.drawer_item_settings: {
                    fragment = new SettingsFragment();
                    break;
                }
                default:
                    throw new IllegalArgumentException("Invalid Navigation item");
            }
        }

        return fragment;
    }

    /**
     * The tag is the item id written as a decimal string.
     */
    public String tagFor(int item) {
        return String.valueOf(item);
    }

    class UnsupportedItemException extends RuntimeException {
        UnsupportedItemException() {
            super("This item doesn't use a fragment");
        }
    }

}
