/*
 * Re-exports seven view and menu ids as constants, each holding the same int as its R.id
 * counterpart, so code that looks up views or menu items can use this class in place of R.
 */
package app.support.resources;

import com.solrenex.ipvanisi.R;

/**
 * View and menu item ids of the support screens.
 */
public final class IdResources {
    public static final int container = R.id.container;
    public static final int toolbar_main_menu = R.id.toolbar_main_menu;
    public static final int contact_support_comments = R.id.contact_support_comments;
    public static final int contact_support_send_logs = R.id.contact_support_send_logs;
    public static final int contact_support_logs = R.id.contact_support_logs;
    public static final int contact_support_send = R.id.contact_support_send;
    public static final int contact_support_visit_website = R.id.contact_support_visit_website;
}
