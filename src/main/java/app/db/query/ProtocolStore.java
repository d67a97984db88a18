/*
 * Stores and looks up connection protocol rows, each holding a name, cipher, port, transport,
 * scramble settings and IKEv2 hostname and remote id. Single rows are written by insert through
 * ContentValues, and bulk rows through one reused compiled REPLACE statement. Reads join protocols
 * to servers through server_protocol_table, and mapCursor turns the cursor into Protocol items via
 * ProtocolCursor.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Protocol;
import app.core.server.model.Server;
import app.server.cursor.ProtocolCursor;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProtocolStore extends OrderedQuery<Protocol> {

    @Override protected Observable<Protocol> mapCursor(Cursor cursor) {
        return new ProtocolCursor(cursor).readAll();
    }

    @Override
    protected long insert(Database2 database, Protocol protocol) {
        final ContentValues values = new ContentValues();
        values.put("protocol_table_id", protocol.getId());
        values.put("protocol_table_name", protocol.getName());
        values.put("protocol_table_cipher", protocol.getCipher());
        values.put("protocol_table_port", protocol.getPort());
        values.put("protocol_table_protocol", protocol.getProtocol());
        // The boolean is put in as is, while replaceAll stores the same flag as 1 or 0 and the
        // lookups compare it against '1' or '0'.
        values.put("protocol_table_scramble_enabled", protocol.isScrambleEnabled());
        values.put("protocol_table_scramble_word", protocol.getScrambleWord());
        values.put("protocol_table_hostname", protocol.getIkev2Hostname());
        values.put("protocol_table_remote_id", protocol.getIkev2RemoteId());
        return database.insertWithOnConflict("protocol_table", null, values, 5);
    }

    /**
     * Passes straight to the inherited select, with no logging.
     */
    private Observable<Protocol> query(Database2 db, String sql, String... args) {
        return select(db, sql, args);
    }

    @Override
    protected void replaceAll(Database2 db, Protocol[] protocols) {
        // One statement is compiled once and rebound for every protocol, with all nine parameters
        // set each time, so no value carries over from the previous row. REPLACE INTO deletes any
        // row that clashes on a unique key and inserts the new one. Android's bindString throws
        // IllegalArgumentException on null, so every string field must be non-null.
        SQLiteStatement statement = db.compileStatement("REPLACE INTO protocol_table(protocol_table_id, protocol_table_name, protocol_table_cipher, protocol_table_port, protocol_table_protocol, protocol_table_scramble_enabled, protocol_table_scramble_word, protocol_table_hostname, protocol_table_remote_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");
        for (Protocol protocol : protocols) {
            statement.bindLong(1, protocol.getId());
            statement.bindString(2, protocol.getName());
            statement.bindString(3, protocol.getCipher());
            statement.bindLong(4, protocol.getPort());
            statement.bindString(5, protocol.getProtocol());
            statement.bindLong(6, protocol.isScrambleEnabled() ? 1 : 0);
            statement.bindString(7, protocol.getScrambleWord());
            statement.bindString(8, protocol.getIkev2Hostname());
            statement.bindString(9, protocol.getIkev2RemoteId());
            statement.execute();
        }
    }

    @Override
    protected void logStored(Database2 db, Protocol[] protocols) {
        AppLogger.INSTANCE.debug("Stored Protocols: %s", protocols.length);
    }


    @Override
    protected void logUpdated(Database2 db, Protocol protocol) {
        AppLogger.INSTANCE.debug("Updated Protocol: %s", protocol.getName());
    }


    public Observable<Protocol> findByServerAndName(Database2 db, Server server, String name) {
        // The inner joins mean a protocol not linked to the named server returns nothing, and
        // LIMIT 1 keeps at most one match.
        return query(db, "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_name = ? LIMIT 1", server.getName(), name);
    }

    public Observable<Protocol> findByServerAndOptions(
        Database2 db,
        Server server,
        boolean scramble_enabled,
        int port,
        String proto,
        String protocol
    ) {
        // The args are strings, so the flag is sent as '1' or '0' and the port as its decimal
        // text. The five args must follow the placeholder order: server, scramble, port,
        // transport, name.
        return query(db, "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_port = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1",
                     server.getName(),
                     scramble_enabled ? "1" : "0",
                     String.valueOf(port),
                     proto,
                     protocol
        );
    }

    public Observable<List<Integer>> listPorts(Database2 db, String protocol, String prot, boolean scramble_enabled) {
        // protocol is matched against protocol_table_name and prot against
        // protocol_table_protocol. GROUP BY port yields one row per distinct port, so rows with
        // ports 443, 443 and 1194 give a two-item list, emitted as one List.
        return query(db, "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY protocol_table_port", protocol, prot, scramble_enabled?"1":"0").map(Protocol::getPort).toList().defaultIfEmpty(new ArrayList<>());
    }

}
