/*
 * Re-exports three layout ids, each equal to its R.layout counterpart, for code that inflates
 * these layouts without naming R.
 */
package app.support.resources;

import com.solrenex.ipvanisi.R;

/**
 * Layout ids of the support screens.
 */
public final class LayoutResources {
    public static final int activity_main_menu = R.layout.activity_main_menu;
    public static final int activity_qr_support = R.layout.activity_qr_support;
    public static final int activity_contact_support = R.layout.activity_contact_support;
}
