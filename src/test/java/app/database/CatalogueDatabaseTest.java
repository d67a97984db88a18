/*
 * Exercises the server catalogue against a real SQLite database under Robolectric. Before each
 * test, openDatabase registers seven table schemas for "vpnsdk_db" at version 2 and blocks on
 * ApiCall.getDatabase for the open handle. The seed helper wires one LazyUpdaters over four
 * mappers and savers that all share the same ApiCall, then runs DiskSeeder on that handle. The
 * tests check row counts, country and city lookups, nearest-server selection, cursor mapping, ping
 * storage and a version 1 to 2 migration.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import app.cache.mapper.CapacityUpdate;
import app.cache.mapper.LazyUpdaters;
import app.cache.mapper.PopUpdate;
import app.cache.mapper.ProtocolJsonMapper;
import app.cache.mapper.ServerJsonMapperFactory;
import app.cache.store.ProtocolEntityListSaver;
import app.cache.store.ProtocolListSaver;
import app.cache.store.ServerEntityListSaver;
import app.cache.store.ServerListSaver;
import app.cache.update.DiskSeeder;
import app.cache.update.UpdateAllDatabase;
import app.core.server.model.Ping;
import app.db.query.PingDao;
import app.db.query.PopDao;
import app.db.query.PopJoinStore;
import app.db.query.ProtocolStore;
import app.db.query.ServerDao;
import app.db.query.ServerProtocolDao;
import app.db.query.ServerStore;
import app.geo.DistanceMapper;
import app.geo.ServerSelector;
import app.server.schema.*;
import app.server.value.PopJoin;
import app.service.RequestBuilder;
import app.service.ServerRepository;
import app.storage.GeoStorage;
import app.storage.LanguageStorage;
import app.vpn.fetch.ResourceLoader;
import app.vpn.migration.ProtocolExpansionMigration;
import app.vpn.model3.PopInfo;
import android.database.sqlite.SQLiteDatabase;
import app.cache.store.ServerSaver;
import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.ping.PingUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server catalogue in a real SQLite database, seeded from the bundled raw resources. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Preferences named "test" back both the LanguageStorage used while seeding pops and the
     * GeoStorage of the selection test.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE);
    private ApiCall api;
    private Database2 db;

    @Before
    public void openDatabase() {
        Database database = new DatabaseBuilder("vpnsdk_db", 2)
                .addSchema(new ServerTableSchema()).addSchema(new PopTableSchema())
                .addSchema(new ProtocolTableSchema()).addSchema(new ServerProtocolTableSchema())
                .addSchema(new FavoriteTableSchema()).addSchema(new ServerStatusTableSchema())
                .addSchema(new PingTableSchema());
        api = new ApiCall(context, database, new MigrationManager(new ArrayList<>()));
        // Blocks until the opened database is emitted, so every test runs on a handle whose tables
        // already exist. RxJava's single() throws if nothing, or more than one value, is emitted.
        db = api.getDatabase().toBlocking().single();
    }

    private boolean seed() {
        ServerStore servers = new ServerStore();
        PopDao pops = new PopDao();
        // The lambdas defer building each mapper and saver until LazyUpdaters calls them. The
        // server mapper and its saver share one ServerStore, and all four write through the same
        // api.
        LazyUpdaters updaters = new LazyUpdaters(
                () -> new ServerJsonMapperFactory(() -> api, () -> new ServerEntityListSaver(servers, api), () -> servers).get(),
                () -> new PopUpdate(new ServerListSaver(pops, api), api, pops, new LanguageStorage(prefs)),
                () -> new ProtocolJsonMapper(new ProtocolEntityListSaver(new ProtocolStore(), api)),
                () -> new CapacityUpdate(new ProtocolListSaver(api, new ServerProtocolDao())));
        // Returns the seeder's boolean. The seeding test expects true on an empty database and
        // false once rows exist.
        return new DiskSeeder(context, new UpdateAllDatabase(updaters), new ResourceLoader())
                .call(db).toBlocking().single();
    }

    private int count(String table) {
        // The table name is concatenated rather than bound because SQLite binds parameters only
        // for values. Callers pass fixed table names.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, new String[0]);
        // COUNT(*) always yields exactly one row, so the result of moveToFirst is not checked.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private ServerRepository pops() {
        return new ServerRepository(api, new PopJoinStore(new PopDao()));
    }

    @Test
    public void tablesAreCreatedByTheirSchemas() {
        // In LIKE the underscore is itself a one-character wildcard. The pattern therefore matches
        // any name ending in one character followed by "table", not only names ending in "_table".
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
                new String[]{"table", "%_table"});
        // Seven matches, one per schema registered in openDatabase. Adding a schema whose table
        // name matches the pattern must raise this count.
        assertEquals(7, cursor.getCount());
        cursor.close();
    }

    @Test
    public void bundledCatalogueSeedsAnEmptyDatabaseOnly() {
        assertTrue(seed());
        // These are the counts held in the bundled raw resources. 144 server-protocol rows equals
        // 16 servers times 9 protocols.
        assertEquals(16, count("server_table"));
        assertEquals(7, count("pop_table"));
        assertEquals(9, count("protocol_table"));
        assertEquals(144, count("server_protocol_table"));
        // A second seed on the now-filled database is expected to write nothing and report false.
        assertFalse(seed());
    }

    @Test
    public void popsOfACountryCountOnlyUsableServers() {
        seed();
        // findWith emits one PopJoin per pop, and toList gathers them so both their order and
        // their count can be checked.
        List<PopJoin> germany = pops().findWith("DE").toList().toBlocking().single();
        assertEquals(2, germany.size());
        assertEquals("Berlin", germany.get(0).getPop().getCity());
        assertEquals(1, germany.get(0).getServerCount()); // the other Berlin server is in maintenance
        // Berlin sorts first; the second German pop is expected to count three usable servers.
        assertEquals(3, germany.get(1).getServerCount());
    }

    @Test
    public void searchFindsCitiesByAnyCaseAndSortsThem() {
        seed();
        // The match is expected to ignore case: "LO" matches London and Los Angeles. The results
        // come back alphabetically, London first because "Lon" sorts before "Los".
        List<PopJoin> found = pops().findSortedByCity("LO").toBlocking().single();
        assertEquals(2, found.size());
        assertEquals("London", found.get(0).getPop().getCity());
        assertEquals("Los Angeles", found.get(1).getPop().getCity());
    }

    @Test
    public void bestServerIsTheLeastLoadedUsableServerOfTheNearestPops() {
        seed();
        GeoStorage geo = new GeoStorage(prefs);
        // The position is stored before DistanceMapper reads it. From this point, the expected
        // pick among the nearest US pops is nyc-a02.
        geo.setLatitude(41.0);
        geo.setLongitude(-88.0);
        ServerSelector selector = new ServerSelector(new RequestBuilder(api, new ServerDao(new ServerStore()), new ServerStore()),
                pops(), new DistanceMapper(geo));
        assertEquals("nyc-a02", selector.selectBestServer("US", null).toBlocking().single().getServer().getName());
    }

    @Test
    public void queryObservableMapsEachRowOfTheCursor() {
        // The rows are stored directly through PingDao, with no seeding: fra at 21 and ams at 34.
        new PingDao().store(db, Ping.builder().setName("fra").setPing(21).build(), Ping.builder().setName("ams").setPing(34).build());
        // Ordering by ping_table_ping fixes the result order, fra (21) before ams (34), and the
        // index-based asserts rely on it.
        List<Ping> pings = new QueryObservable<>(new PingDao(), db, "SELECT * FROM ping_table ORDER BY ping_table_ping", new String[0])
                .call().toList().toBlocking().single();
        assertEquals(2, pings.size());
        assertEquals("fra", pings.get(0).getName());
        assertEquals(34, pings.get(1).getPing());
    }

    @Test
    public void aPopThatCannotBePingedIsStoredWithTheFailurePing() {
        PopInfo fra = new PopInfo("fra", "Frankfurt", "Germany", "DE", 50.11, 8.68, 3);
        // pingPopList runs on a one-item list and the single result is read. Both the returned
        // PopPing and the stored row are expected to carry 750.
        PopPing pinged = new PingUpdater(new ServerSaver(api, new PingDao()))
                .pingPopList(Collections.singletonList(new PopPing(fra, 0, 40))).toBlocking().single();
        assertEquals(750, pinged.getPing());
        // Looking the row up by the pop's name shows that the updater wrote through ServerSaver
        // and PingDao into this test's database.
        Cursor cursor = db.rawQuery("SELECT ping_table_ping FROM ping_table WHERE ping_table_ping_name = ?", new String[]{"fra"});
        assertTrue(cursor.moveToFirst());
        assertEquals(750, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void openingAVersionOneDatabaseAddsTheProtocolColumns() {
        // Builds the version 1 layout by hand: a protocol_table with only id and name, stamped as
        // version 1 before being reopened at version 2.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old_db"), null);
        old.execSQL("CREATE TABLE protocol_table (protocol_table_id INTEGER PRIMARY KEY, protocol_table_name TEXT)");
        old.setVersion(1);
        // Closed so that ApiCall opens the file itself.
        old.close();
        Database2 upgraded = new ApiCall(context, new DatabaseBuilder("old_db", 2).addSchema(new ProtocolTableSchema()),
                new MigrationManager(Collections.singletonList(new ProtocolExpansionMigration()))).getDatabase().toBlocking().single();
        // SQLite rejects a query that names a missing column, so the query succeeding with two
        // columns shows both columns were added.
        Cursor cursor = upgraded.rawQuery("SELECT protocol_table_hostname, protocol_table_remote_id FROM protocol_table", new String[0]);
        assertEquals(2, cursor.getColumnCount());
        cursor.close();
    }
}
