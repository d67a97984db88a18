/*
 * Holds eight named int constants; seven are set in their declarations and are compile-time
 * constants, while menu_support is assigned once in the static block, so readers load it at run
 * time.
 */
package app.support.resources;

public final class MenuIds {
    public static final int menu_support;

    public static final int chat_offline_message_menu = 2131623939;
    public static final int pre_chat_menu = 2131623943;
    public static final int chat_comment_menu = 2131623937;
    public static final int chat_log_menu = 2131623938;
    public static final int zs_fragment_help_menu_conversations = 2131623946;
    public static final int zs_view_request_conversations_disabled_menu = 2131623947;
    public static final int zui_message_options_copy_retry_delete = 2131623948;

    static {
        menu_support = 2131623941;
    }
}
