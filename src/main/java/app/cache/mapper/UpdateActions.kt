package app.cache.mapper

import app.cache.update.DiskSeedUpdater
import app.cache.update.DiskSeeder
import app.cache.update.LocaleDatabaseInitializer
import app.cache.update.UpdateAllFromApi
import app.cache.update.UpdateProtocolsFromApi
import app.cache.update.UpdateServersFromApi
import app.database.ApiCall
import rx.Observable

/**
 * Wraps the different calls to the API Update Functions.
 *
 * @property getDatabase a way for each API function to retrieve the database to apply the API changes to
 * @property apiUpdateFunction the function that updates all of the API data
 * @property apiUpdateServersFunction the function that updates just the server and PoP API data
 * @property apiUpdateProtocolsFunction the function that updates just the protocol API data
 * @property updateAllIfEmptyFunction the function that checks all of the database tables to see if they have data, and if not populate them with the api data
 */
internal class UpdateActions(private val getDatabase: ApiCall,
                    private val apiUpdateFunction: UpdateAllFromApi,
                    private val apiUpdateServersFunction: UpdateServersFromApi,
                    private val apiUpdateProtocolsFunction: UpdateProtocolsFromApi,
                    private val updateAllIfEmptyFunction: DiskSeedUpdater,
                    private val seedDatabaseFunction: DiskSeeder,
                    private val popCountryNameUpdateFunction: LocaleDatabaseInitializer) {

    /**
     * Every action first gets the database, then runs its update function on each database
     * emitted. If none is emitted, the function never runs and nothing is emitted.
     */
    fun seedDatabase(): Observable<Boolean> =
            getDatabase.getDatabase().flatMap(seedDatabaseFunction)

    /**
     * Uses the function that updates all of the API data, rather than the server-only or
     * protocol-only ones.
     */
    fun updateApi(): Observable<Boolean> =
        getDatabase.getDatabase().flatMap(apiUpdateFunction)

    /**
     * Refreshes the stored PoP country names against the database, like the other actions.
     */
    fun updatePopCountryNames(): Observable<Boolean> =
            getDatabase.getDatabase().flatMap(popCountryNameUpdateFunction)

    fun updateServers(): Observable<Boolean> =
            getDatabase.getDatabase().flatMap(apiUpdateServersFunction)

}
