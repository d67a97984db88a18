/*
 * Runs the home screen of the VPN app: it reacts to the session, drawer selections, onboarding
 * state and the rate prompt, and drives a ConnectionView from them. onResume starts the session
 * check and the streams for login state, menu selection and onboarding state, and onPause tears
 * all of them down, so each resume subscribes again from scratch. Screen changes go through
 * navigationStore: navigateTo only writes a drawer id, and observeMenuSelections turns each
 * written id into a title and a visible screen. RxJava 2 work lives in subscriptions, RxJava 1
 * work in drawerSubscriptions, and SDK Subscriber handles are kept in fields so they can be
 * cancelled.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import app.vpn.model3.ConnectionState;

import com.cyvano.android.mvp.WithView;
import com.cyvano.android.mvp.ViewState;
import com.google.android.material.navigation.NavigationView;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.account.AccountMigration;
import com.solrenex.ipvanisi.account.LicenseMarker;
import com.solrenex.ipvanisi.contract.ConnectionView;
import com.solrenex.ipvanisi.model2.ShortcutProvider;
import com.solrenex.ipvanisi.onboarding.OnboardingPreferences;
import com.solrenex.ipvanisi.onboarding.OnboardingView;
import com.solrenex.ipvanisi.preferences.AccountInfo;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.schedulers.SchedulersFactory;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.session.storage.LoginStateStorage;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.ToggleState;
import com.solrenex.ipvanisi.login.LoginView;
import com.solrenex.ipvanisi.util.RxSchedulersKt;
import com.solrenex.ipvanisi.util.TaskSingleKt;
import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import app.subscription.Subscriber;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import kotlin.Unit;

@WithView(ConnectionView.class)
public class HomePresenter extends AbstractPresenter<ConnectionView> {
    private final Context context;
    private final AccountInfo accountInfo;
    private final OnboardingPreferences onboarding;
    /**
     * Source of connection and login state, the login-state stream, and session clearing on
     * logout.
     */
    private final LoginInteractor sessionRepository;
    /**
     * Shared store of the selected drawer id: navigateTo writes it, observeMenuSelections reacts
     * to it, and getSavedNavItem reads its first value.
     */
    private final NavigationState navigationStore;
    /**
     * A true value means onboarding must be shown; the onboarding callback writes false when the
     * user finishes.
     */
    private final ToggleState drawerState;
    private final ShortcutController shortcutController;
    private final AccountMigration accountMigration;
    private final CredentialRepository credentialRepository;
    private final ShortcutProvider shortcutProvider;
    private final FeedbackTrackerService feedbackTracker;
    private final boolean isTablet;
    /**
     * Receives the feedback text and star value of each submitted rating.
     */
    private AnalyticsTracker ratingStore;
    private Subscriber<ConnectionState> connectionStateSubscription;
    /**
     * RxJava 1 subscriptions for menu selection and onboarding state; cleared in onPause, which
     * keeps the container usable for the next onResume.
     */
    private final CompositeSubscription drawerSubscriptions = new CompositeSubscription();

    /**
     * Handle of the database seeding started by initialize, kept so onPause can cancel it.
     */
    private Subscriber seedSubscription;
    private Subscriber<Boolean> dialogSubscription;
    /**
     * RxJava 2 work; onPause calls clear rather than dispose, because a disposed container would
     * reject the additions made on the next resume.
     */
    private final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Package-visible flag: when it is true as onboarding finishes, the callback also shows the
     * logged-in screen and resets it.
     */
    boolean onboardingPending;

    public HomePresenter(Context context, final AccountInfo accountInfo, final OnboardingPreferences onboarding, final ShortcutController shortcutController,
                         final NavigationState navigationStore, final ToggleState drawerState, final LoginInteractor sessionRepository,
                         final LicenseMarker licenseMarker, final CredentialRepository credentialRepository, final ShortcutProvider shortcutProvider,
                         final FeedbackTrackerService feedbackTracker, boolean isTablet, final AnalyticsTracker ratingStore) {
        this.context = context;
        this.accountInfo = accountInfo;
        this.onboarding = onboarding;
        this.sessionRepository = sessionRepository;
        this.navigationStore = navigationStore;
        this.drawerState = drawerState;
        this.shortcutController = shortcutController;
        // The injected licenseMarker must also implement AccountMigration, or this cast throws
        // ClassCastException while the presenter is being built.
        this.accountMigration = (AccountMigration) licenseMarker;
        this.credentialRepository = credentialRepository;
        this.shortcutProvider = shortcutProvider;
        this.feedbackTracker = feedbackTracker;
        this.isTablet = isTablet;

        this.ratingStore = ratingStore;
        onboardingPending = false;
    }

    /**
     * Shows the loading view, tags logs with the account name, and seeds the SDK database; both
     * outcomes hide the loading view. A failure also shows an error toast and logs out.
     * migrateLegacyAccount calls this again after every migration attempt.
     */
    final void initialize() {
        showLoadingView();
        setupLogging();

        final Subscriber<Unit> seedTask = IpvApplication.getVpnSdk().seedDatabase();
        seedTask.subscribe(unit -> {
                    stopLoading();

                    return Unit.INSTANCE;
                },
                throwable -> {
                    stopLoading();

                    Toast.makeText(context, R.string.login_label_error_unknown, Toast.LENGTH_LONG).show();
                    logout();

                    timber.log.Timber.e(throwable, "Failed to seed with file database from HomePresenter");

                    return Unit.INSTANCE;
                });
        seedSubscription = seedTask;
    }

    private void setupLogging() {
        // Called again after migration and on every logged-in state change, so the log user id
        // follows the current account.
        view.setLoggingUserId(accountInfo.getAccountName());
    }

    /**
     * Reads the stored credentials and, only when both the credentials and the username are
     * present, sets the username as the support tag; errors are just logged.
     */
    final void syncCredentials() {
        subscriptions.add(credentialRepository.getCredentials()
                .subscribe(credentials -> {
                    if (credentials == null || credentials.getUsername() == null) {
                        return;
                    }

                    com.vallazo.implementation.ZenDeskModule.INSTANCE.setSupportTag(credentials.getUsername());
                }, throwable -> timber.log.Timber.e(throwable, "Error getting credentials.")));
    }

    /**
     * Asks the feedback tracker whether to prompt, and on phones only shows the rate dialog with
     * three callbacks, in order: reset the start count, submit a rating, and never ask again.
     * onResume calls this on every resume while logged in.
     */
    private void showRateDialogIfNeeded() {
        subscriptions.add(RxSchedulersKt.applyDefaultSchedulers(feedbackTracker.shouldShowRateDialog())
                .subscribe(shouldShow -> {
                    if (shouldShow && !isTablet) {
                        view.showRateDialog(
                                () -> {
                                    resetStartCount();
                                    return Unit.INSTANCE;
                                },
                                (feedback, rating) -> {
                                    onRatingSubmitted(feedback, rating);
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    dismissRateDialogForever();
                                    return Unit.INSTANCE;
                                });
                    }
                }, throwable -> timber.log.Timber.e(throwable, "Something went wrong with feedback service")));
    }

    private void showLoadingView() {
        view.showLoading();
    }

    private void showOnboarding() {
        // Nothing is shown here; onboarding completion is handled by the registered callback.
        view.setOnboardingListener(createOnboardingCallback());
    }

    private void showLoggedInScreen() {
        // Only a true connection result changes the view; when not connected the current screen
        // stays as it is.
        subscriptions.add(sessionRepository.isConnected()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (connected) {
                        view.showConnected();
                    }
                }));
    }

    final void routeStartScreen() {
        // Onboarding takes priority; the logged-in screen is checked only when onboarding is not
        // due.
        if (onboarding.shouldShowOnboarding()) {
            showOnboarding();
        } else {
            showLoggedInScreen();
        }
    }

    /**
     * Follows login state on the main thread; if the stream fails, the selection falls back to
     * quick connect before the error is logged.
     */
    private io.reactivex.disposables.Disposable observeNavigationState() {
        return sessionRepository.observeLoginState()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLoginStateChanged, throwable -> {
                    navigateTo(R.id.drawer_item_quick_connect);
                    timber.log.Timber.e(throwable, "Failed to get navigation state");
                });
    }

    /**
     * Maps each stored drawer id to a title, a highlighted item and a screen. The support id and 0
     * are accepted without changing the screen, because support is opened straight from the
     * navigation listener. Any other id throws, and RxJava 1 routes that to the error callback,
     * which logs it and ends this subscription until the next resume.
     */
    private Subscription observeMenuSelections() {
        return navigationStore.getSelection()
                .compose(SchedulersFactory.applySchedulers())
                .subscribe(item -> {
                    switch (item) {
                        case R.id.drawer_item_quick_connect:
                            view.setTitle(R.string.app_name);
                            view.setNavigationItem(item);
                            view.showQuickConnect();
                            break;
                        case R.id.drawer_item_settings:
                            view.setTitle(R.string.menu_drawer_settings);
                            view.setNavigationItem(item);
                            view.showSettings();
                            break;
                        case R.id.drawer_item_server:
                            view.setTitle(R.string.server_label_title);
                            view.setNavigationItem(item);
                            view.showServers();
                            break;
                        case R.id.drawer_item_account:
                            view.setTitle(R.string.menu_drawer_account);
                            view.setNavigationItem(item);
                            view.showAccount();
                            break;
                        case R.id.drawer_item_support:
                        case 0:
                            break;
                        default:
                            throw new IllegalArgumentException("Unhandled item " + item);
                    }
                }, throwable -> timber.log.Timber.e(throwable, "Failed to change navigation state"));
    }

    /**
     * True clears onboardingPending and registers the onboarding callback; false shows the main
     * screen, which is how the screen comes back once the callback writes false.
     */
    private Subscription observeOnboardingState() {
        return drawerState.getState()
                .compose(SchedulersFactory.applySchedulers())
                .subscribe(hideDrawer -> {
                    if (hideDrawer) {
                        onboardingPending = false;
                        showOnboarding();
                    } else {
                        view.showMainScreen();
                    }
                }, throwable -> timber.log.Timber.e(throwable, "Failed to resolve on boarding state"));
    }

    private LoginView.LoginViewListener createLogoutListener() {
        return new ConnectionListener(this);
    }

    /**
     * Support opens directly and leaves the stored selection unchanged; every other item goes
     * through navigateTo, so the screen changes in observeMenuSelections. The drawer is closed in
     * both cases, and returning true marks the event as handled.
     */
    private NavigationView.OnNavigationItemSelectedListener createNavigationListener() {
        return item -> {
            final int itemId = item.getItemId();

            if (itemId == R.id.drawer_item_support) {
                view.showSupport();
            } else {
                navigateTo(itemId);
            }

            view.closeDrawer();

            return true;
        };
    }

    private int getSavedNavItem() {
        // Blocks the calling thread until the selection stream emits, and returns that first id;
        // no schedulers are applied.
        return navigationStore.getSelection().toBlocking().first();
    }

    private OnboardingView.OnboardingFinishedListener createOnboardingCallback() {
        // Records that onboarding was seen before writing false to drawerState, so a later
        // routeStartScreen skips onboarding.
        return () -> {
            onboarding.markOnboardingShown();
            drawerState.setState(false);

            if (onboardingPending) {
                onboardingPending = false;
                showLoggedInScreen();
            }
        };
    }

    private void stopLoading() {
        view.hideLoading();
    }

    private void bindVpnState() {
        // Called from setViewState, so the shortcut is registered each time the view state is
        // applied.
        shortcutController.registerShortcut(shortcutProvider);
    }

    private void resetStartCount() {
        // Fire and forget; the result is not observed, and the disposable is kept only so onPause
        // can cancel it.
        subscriptions.add(feedbackTracker.resetAppStartCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe());
    }

    private void dismissRateDialogForever() {
        subscriptions.add(feedbackTracker.neverShowAgain()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Reads the stored credentials and creates the account in the SDK from them. Success and
     * failure both mark the account as migrated, so no later resume tries again, and both rerun
     * initialize.
     */
    private void migrateLegacyAccount() {
        showLoadingView();

        subscriptions.add(credentialRepository.getCredentials()
                .flatMap(credentials -> TaskSingleKt.toSingle(IpvApplication.getVpnSdk()
                                                           .createAccount(credentials.getUsername(), credentials.getPassword())))
                .subscribe(result -> {
                    stopLoading();
                    accountMigration.setMigrated(true);

                    initialize();
                    setupLogging();
                }, throwable -> {
                    timber.log.Timber.e(throwable, "Error migrating to new version");
                    accountMigration.setMigrated(true);

                    initialize();
                }));
    }

    @Override
    public void onResume() {
        // Order on resume: validate the session (rate prompt and one-time migration when logged
        // in, logout otherwise), then subscribe to login state, menu selection and onboarding
        // state, then attach the drawer listener.
        super.onResume();

        subscriptions.add(sessionRepository.isLoggedIn()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isLoggedIn -> {
                    if (isLoggedIn) {
                        showRateDialogIfNeeded();

                        if (!accountMigration.isMigrated()) {
                            migrateLegacyAccount();
                        }
                    } else {
                        logout();
                    }
                }, throwable -> timber.log.Timber.e(throwable, "Something went wrong when validating user session")));

        subscriptions.add(observeNavigationState());
        drawerSubscriptions.add(observeMenuSelections());
        drawerSubscriptions.add(observeOnboardingState());

        view.setNavigationListener(createNavigationListener());
    }

    public void logout() {
        // Marked as migrated first, so a later resume never starts a migration for a session that
        // has been ended.
        accountMigration.setMigrated(true);

        // The session is cleared only after the VPN disconnect succeeds; if the disconnect fails,
        // flatMapCompletable skips clearing and only the error is logged. On success the login
        // listener is installed and the selection is reset to quick connect.
        subscriptions.add(TaskSingleKt.toSingle(IpvApplication.getVpnSdk()
                                                      .disconnect())
                        .flatMapCompletable(status -> sessionRepository.clearSession())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    view.setLoginListener(createLogoutListener());
                                    navigateTo(R.id.drawer_item_quick_connect);

                                    timber.log.Timber.d("Disconnected from VPN due to logout request.");
                                },
                                throwable -> timber.log.Timber.e(throwable, "Disconnect failed on logout.")));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each SDK handle is cancelled and nulled so the next pause does not cancel it again; the
        // two containers are then cleared but stay reusable.
        if (connectionStateSubscription != null) {
            connectionStateSubscription.unsubscribe();
            connectionStateSubscription = null;
        }

        if (seedSubscription != null) {
            seedSubscription.unsubscribe();
            seedSubscription = null;
        }

        if (dialogSubscription != null) {
            dialogSubscription.unsubscribe();
            dialogSubscription = null;
        }

        drawerSubscriptions.clear();
        subscriptions.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void navigateTo(final int position) {
        // Only the store changes here; the title and screen follow from observeMenuSelections.
        navigationStore.setSelection(position);
    }

    @Override
    public void setViewState(ViewState state) {
        view.initViews();

        bindVpnState();
    }

    @Override
    protected Bundle onSaveInstanceState(Bundle outState) {
        // Saves the current drawer id under the key that onCreate reads back.
        outState.putInt("EXTRA_CURRENT_NAV_ITEM", getSavedNavItem());
        super.onSaveInstanceState(outState);

        return outState;
    }

    @Override
    protected boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up button opens the drawer, and logout only asks for confirmation; the
                // actual logout runs elsewhere.
                view.openDrawer();
                return true;
            case R.id.logout:
                view.showLogoutConfirmation();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved drawer id; when the key is missing, the store's current selection is
        // written back unchanged.
        navigateTo(savedInstanceState.getInt("EXTRA_CURRENT_NAV_ITEM", getSavedNavItem()));
    }

    /**
     * The rate dialog passes its feedback text as rating and the star value as ratingFloat; the
     * metric is logged, and the prompt is turned off whatever the value.
     */
    private void onRatingSubmitted(String rating, Float ratingFloat) {
        ratingStore.logMetric(rating, ratingFloat);

        // Only an exact 5 opens the store rating: for example 5.0 opens it and 4.5 does not.
        if (ratingFloat == 5f) {
            view.openStoreRating(() -> {
                view.showRatingConfirmed();
                return Unit.INSTANCE;
            });
        }

        subscriptions.add(feedbackTracker.neverShowAgain()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe());
    }

    private void onLoginStateChanged(LoginStateStorage.LoginState loginState) {
        // Logged out installs the login listener; any other state re-applies the saved drawer id,
        // which refreshes the screen, and sets the log user id again.
        if (loginState == LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN) {
            view.setLoginListener(createLogoutListener());
        } else {
            navigateTo(getSavedNavItem());

            setupLogging();
        }
    }
}
