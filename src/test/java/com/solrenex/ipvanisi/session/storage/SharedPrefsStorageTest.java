/*
 * Exercises the two SharedPreferences-backed storages against a real preferences file from the
 * Robolectric application. The changes repository saves through a deferred Completable and loads
 * through a blocking get. The login-state storage is checked for its default and for a value that
 * a second instance, on the same preferences, reads back.
 */
package com.solrenex.ipvanisi.session.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "settings changed, reconnect?" flag and the login state, kept in real SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStorageTest {
    /**
     * Both tests use the same file name and expect it to start empty, with no flag and no login
     * state stored.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void changesFlagIsSavedAndLoadedOnlyWhenSubscribed() {
        SharedPrefsChangesRepository repository = new SharedPrefsChangesRepository(prefs);
        assertFalse(repository.loadHasChanges().blockingGet());
        repository.saveHasChanges(true); // not subscribed: nothing is written
        assertFalse(repository.loadHasChanges().blockingGet());
        // blockingAwait subscribes and waits, so the write has finished before the next load.
        repository.saveHasChanges(true).blockingAwait();
        assertTrue(repository.loadHasChanges().blockingGet());
        repository.saveHasChanges(false).blockingAwait();
        assertFalse(repository.loadHasChanges().blockingGet());
    }

    @Test
    public void loginStateDefaultsToNotLoggedInAndRoundTrips() {
        SharedPrefsLoginStateStorage storage = new SharedPrefsLoginStateStorage(prefs);
        assertEquals(LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN, storage.getState());
        storage.setState(LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN);
        // A fresh instance on the same preferences shows the state was written to the file, not
        // only kept in the first object.
        assertEquals(LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN,
                new SharedPrefsLoginStateStorage(prefs).getState());
    }
}
