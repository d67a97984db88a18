/*
 * Holds two int constants, each assigned once in a static initializer.
 */
package app.settings;

public final class ConfigIds {

    public static final int protocols;
    public static final int servers;

    static {
        protocols = 2131820549;
        servers = 2131820550;
    }
}
