/*
 * Maps a server_protocol_table row into a Capacity that links a server name, a protocol id and a
 * capacity. The capacity is narrowed to int, while the protocol id is passed on as the Number
 * returned by getNumber.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.server.value.Capacity;

public class ServerProtocolCursor extends CursorDelegate<Capacity> {
    public ServerProtocolCursor(Cursor delegate) { super(delegate); }

    @Override
    public Capacity toModel() {
        Capacity.CapacityBuilder builder = Capacity.builder();
        builder.setCapacity(getNumber("server_protocol_table_capacity").intValue());
        builder.setProtocol(getNumber("server_protocol_table_protocol_id"));
        builder.setServer(getString("server_protocol_table_server_name"));

        return builder.build();
    }
}
