/*
 * Turns the current cursor row into a Ping. The name comes from ping_table_ping_name, and the ping
 * value from ping_table_ping, narrowed to int.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Ping;

public class PingCursor extends CursorDelegate<Ping> {

    public PingCursor(Cursor delegate) { super(delegate); }

    @Override
    public Ping toModel() {
        Ping.Builder builder = Ping.builder();
        builder.setName(getString("ping_table_ping_name"));
        builder.setPing(getNumber("ping_table_ping").intValue());

        return builder.build();
    }
}
