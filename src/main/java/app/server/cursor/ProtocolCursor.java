/*
 * Maps one protocol_table row into a Protocol. The id and port are narrowed to int, and the
 * scramble flag is read as a boolean. Cipher, name and scramble word are passed through as read.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorDelegate;
import app.core.server.model.Protocol;

public class ProtocolCursor extends CursorDelegate<Protocol> {
    public ProtocolCursor(Cursor delegate) { super(delegate); }

    @Override
    public Protocol toModel() {
        Protocol.Builder builder = Protocol.builder();
        builder.setId(getNumber("protocol_table_id").intValue());
        builder.setName(getString("protocol_table_name"));
        builder.setCipher(getString("protocol_table_cipher"));
        builder.setPort(getNumber("protocol_table_port").intValue());
        builder.setProtocol(getString("protocol_table_protocol"));
        builder.setScrambleEnabled(getBoolean("protocol_table_scramble_enabled"));
        builder.setScrambleWord(getString("protocol_table_scramble_word"));
        // A null hostname or remote id becomes an empty string, so these two fields never hold
        // null. A non-null value is read twice.
        builder.setHostname(getString("protocol_table_hostname") == null ? "" : getString("protocol_table_hostname"));
        builder.setRemoteId(getString("protocol_table_remote_id") != null ? getString("protocol_table_remote_id") : "");

        return builder.build();
    }
}
