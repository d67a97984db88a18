/*
 * Holds three int constants; menu_support_preferences, set in the static block, is not a
 * compile-time constant.
 */
package app.support.resources;

public final class MiscIds {
    public static final int belvedere_attachment_storage = 2132148225;
    public static final int belvedere_attachment_storage_v2 = 2132148226;
    public static final int menu_support_preferences;

    static {
        menu_support_preferences = 2132148228;
    }
}
