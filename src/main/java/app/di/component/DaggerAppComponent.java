/*
 * Wires the support screens' object graph in three tiers. Builder.build collects modules, and the
 * constructor's initialize creates each application-level provider once. getFactory hands out an
 * ActivityComponentFactoryImpl whose presenter providers read those outer fields. Each
 * create(ActivityModule) then yields an ActivityInjectorImpl that sets a presenter and, for two of
 * the three screens, a SupportNavigator on the activity. Factories capture the provider objects
 * they are given when they are created, so a provider must be assigned before any factory that
 * takes it is built.
 */
package app.di.component;

import android.app.Application;

import app.contactsupport.SupportNavigator;
import app.di.factory.ActivityModule;
import app.di.factory.ApplicationFactory;
import app.di.factory.ApplicationModule;
import app.di.factory.ConfigFactory;
import app.di.factory.ContactSupportPresenterFactory;
import app.di.factory.CoreFactory;
import app.di.factory.DataSourceFactory;
import app.di.factory.ExternalModule;
import app.di.factory.ImplementationFactory;
import app.di.factory.InteractorFactory;
import app.di.factory.InteractorModule;
import app.di.factory.MenuPresenterFactory;
import app.di.factory.PresentationModule;
import app.di.factory.QrPresenterFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.ServiceFactory;
import app.di.factory.SettingsFactory;
import app.di.factory.UseCaseFactory;
import app.di.provider.AppProvidesFactory;
import app.di.provider.EmailModule;
import app.di.provider.ServiceProvidesFactory;
import app.email.gateway.EmailGateway;
import app.email.service.SendEmailService;

import com.vallazo.implementation.ZenDeskModule;
import com.vallazo.presentation.feature.contactSupport.ContactSupportActivity;
import com.vallazo.presentation.feature.contactSupport.ContactSupportMembersInjector;
import com.vallazo.presentation.feature.contactSupport.ContactSupportPresenter;
import com.vallazo.presentation.feature.menu.MainMenuActivity;
import com.vallazo.presentation.feature.menu.MainMenuMembersInjector;
import com.vallazo.presentation.feature.menu.MainMenuPresenter;
import com.vallazo.presentation.feature.qr.QrContactPresenter;
import com.vallazo.presentation.feature.qr.QrContactSupportActivity;
import com.vallazo.presentation.owner.presenter.PresenterInjector;

import support.provider.LogProvider;
import support.provider.SupportCommentProvider;
import support.provider.SupportProvider;
import support.provider.TagInformationProvider;
import support.service.CommentsSupportService;
import support.service.SupportRequest;
import support.service.TagsRequest;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph for the support screens. The email chain uses plain factories that build new
 * objects on each get(). The other providers are passed through DoubleCheck.provider.
 */
public final class DaggerAppComponent implements ComponentProvider {
    /**
     * Assigned once in initialize and read by the inner factory; nothing reassigns them after
     * construction.
     */
    private Provider<CommentsSupportService> commentsSupportServiceProvider;
    private Provider<EmailGateway> emailGatewayProvider;
    private Provider<LogProvider> logProvider;
    private Provider<SendEmailService> sendEmailServiceProvider;
    private Provider<SupportCommentProvider> supportCommentProvider;
    private Provider<SupportRequest> supportRequestProvider;

    /**
     * Of the fields in this group, implementationProvider and applicationProvider are wrapped in
     * DoubleCheck; the rest hold the factory objects as returned.
     */
    private Provider<ZenDeskModule> implementationProvider;
    private Provider<Application> applicationProvider;
    private Provider<SupportProvider> supportProvider;
    private Provider<TagsRequest> tagsRequestProvider;
    private Provider<TagInformationProvider> tagInformationProvider;

    /**
     * Private: reached through Builder.build, which has already checked or defaulted all four
     * modules.
     */
    private DaggerAppComponent(final ApplicationModule applicationModule, final InteractorModule interactorModule, final ExternalModule externalModule, final EmailModule emailModule) {
        this.initialize(applicationModule, interactorModule, externalModule, emailModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order follows dependencies: each create call receives providers assigned on earlier lines,
     * so moving a line above its inputs would hand a null provider to that factory.
     */
    private void initialize(final ApplicationModule applicationModule, final InteractorModule interactorModule, final ExternalModule externalModule, final EmailModule emailModule) {
        // Memoized so tagsRequestProvider, supportCommentProvider and the menu and contact
        // presenters all share one ZenDeskModule per component.
        this.implementationProvider = DoubleCheck.provider(ImplementationFactory.create(applicationModule));
        // Not wrapped in DoubleCheck, so whether get() reuses an instance depends on ConfigFactory
        // itself.
        this.supportProvider = ConfigFactory.create(externalModule);
        tagInformationProvider = CoreFactory.create(externalModule);
        // Built after tagInformationProvider and implementationProvider, both of which it
        // captures.
        this.tagsRequestProvider = DataSourceFactory.create(interactorModule, tagInformationProvider, this.implementationProvider);
        this.logProvider = SettingsFactory.create(externalModule);
        this.supportRequestProvider = RepositoryFactory.create(interactorModule, this.logProvider);
        // Must be set before the email chain below captures it; memoized so every gateway built
        // from it sees the same Application.
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(applicationModule));

        // AppProvidesFactory and ServiceProvidesFactory call EmailModule on every get(), so each
        // request for a SendEmailService asks the module again for a gateway and a service.
        this.emailGatewayProvider = AppProvidesFactory.create(emailModule, this.applicationProvider);
        this.sendEmailServiceProvider = ServiceProvidesFactory.create(emailModule, this.emailGatewayProvider);
        this.supportCommentProvider = UseCaseFactory.create(externalModule, this.sendEmailServiceProvider, this.implementationProvider);
        // Depends on logProvider and on the email-backed supportCommentProvider built just above.
        this.commentsSupportServiceProvider = InteractorFactory.create(interactorModule, this.logProvider, this.supportCommentProvider);
    }

    /**
     * Returns a new factory per call, and presenters are memoized per factory, so two calls give
     * two separate MainMenuPresenter instances rather than one per component.
     */
    @Override
    public ActivityComponentFactory getFactory() {
        return new ActivityComponentFactoryImpl();
    }

    /**
     * Only applicationModule and externalModule have setters; interactorModule and emailModule are
     * default-constructed in build.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private EmailModule emailModule;
        private ExternalModule externalModule;
        private InteractorModule interactorModule;

        private Builder() {
        }

        /**
         * A null argument fails here through checkNotNull rather than later in build.
         */
        public Builder applicationModule(final ApplicationModule applicationModule) {
            Preconditions.checkNotNull(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }

        public Builder externalModule(final ExternalModule externalModule) {
            Preconditions.checkNotNull(externalModule);
            this.externalModule = externalModule;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if applicationModule or
         * externalModule was never set; each call builds a separate component with its own
         * providers.
         */
        public ComponentProvider build() {
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            // On a first build this field is null, so a new InteractorModule is made; a second
            // build on the same builder reuses it.
            if (this.interactorModule == null) {
                this.interactorModule = new InteractorModule();
            }
            Preconditions.checkBuilderRequirement(this.externalModule, ExternalModule.class);
            if (this.emailModule == null) {
                this.emailModule = new EmailModule();
            }
            return new DaggerAppComponent(this.applicationModule, this.interactorModule, this.externalModule, this.emailModule);
        }
    }

    /**
     * Inner, non-static class so initialize can read the enclosing component's provider fields.
     */
    private final class ActivityComponentFactoryImpl implements ActivityComponentFactory {
        private Provider<ContactSupportPresenter> contactSupportPresenterProvider;
        private Provider<MainMenuPresenter> mainMenuPresenterProvider;
        private Provider<QrContactPresenter> qrContactPresenterProvider;
        private final PresentationModule presentationModule;

        /**
         * presentationModule must exist before initialize, which passes it to all three presenter
         * factories.
         */
        private ActivityComponentFactoryImpl() {
            this.presentationModule = new PresentationModule();
            this.initialize();
        }

        /**
         * Each call yields a separate injector with its own SupportNavigator provider built from
         * this activityModule, while presenters stay shared across injectors of this factory.
         */
        @Override
        public ActivityInjector create(final ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return new ActivityInjectorImpl(activityModule);
        }

        private void initialize() {
            // Memoized per factory, so every activity injected through this factory's injectors
            // gets the same MainMenuPresenter.
            this.mainMenuPresenterProvider = DoubleCheck.provider(MenuPresenterFactory.create(this.presentationModule, DaggerAppComponent.this.implementationProvider, DaggerAppComponent.this.supportProvider, DaggerAppComponent.this.tagsRequestProvider));
            this.contactSupportPresenterProvider = DoubleCheck.provider(ContactSupportPresenterFactory.create(this.presentationModule, DaggerAppComponent.this.supportRequestProvider, DaggerAppComponent.this.commentsSupportServiceProvider, DaggerAppComponent.this.implementationProvider, DaggerAppComponent.this.supportProvider));

            // Takes no outer provider; memoized like the other two presenters.
            this.qrContactPresenterProvider = DoubleCheck.provider(QrPresenterFactory.create(this.presentationModule));
        }

        /**
         * Bound to one ActivityModule; each inject overload routes to a private method that sets
         * that activity's fields.
         */
        private final class ActivityInjectorImpl implements ActivityInjector {
            private Provider<SupportNavigator> supportNavigatorProvider;

            private ActivityInjectorImpl(final ActivityModule activityModule) {
                this.initialize(activityModule);
            }

            @Override
            public void inject(final MainMenuActivity mainMenuActivity) {
                this.injectMainMenu(mainMenuActivity);
            }

            @Override
            public void inject(final ContactSupportActivity contactSupportActivity) {
                this.injectContactSupport(contactSupportActivity);
            }

            @Override
            public void inject(final QrContactSupportActivity qrContactSupportActivity) {
                this.injectQrContactSupport(qrContactSupportActivity);
            }

            private void initialize(final ActivityModule activityModule) {
                // Memoized per injector: a MainMenuActivity and a ContactSupportActivity injected
                // by the same injector receive the same SupportNavigator.
                this.supportNavigatorProvider = DoubleCheck.provider(ServiceFactory.create(activityModule));
            }

            /**
             * Sets the presenter first, then the navigator, and returns the same activity it
             * received.
             */
            private MainMenuActivity injectMainMenu(final MainMenuActivity mainMenuActivity) {
                PresenterInjector.injectPresenter(mainMenuActivity, ActivityComponentFactoryImpl.this.mainMenuPresenterProvider.get());
                MainMenuMembersInjector.injectDependency(mainMenuActivity, this.supportNavigatorProvider.get());
                return mainMenuActivity;
            }

            private ContactSupportActivity injectContactSupport(final ContactSupportActivity contactSupportActivity) {
                PresenterInjector.injectPresenter(contactSupportActivity, ActivityComponentFactoryImpl.this.contactSupportPresenterProvider.get());
                ContactSupportMembersInjector.injectDependency(contactSupportActivity, this.supportNavigatorProvider.get());
                return contactSupportActivity;
            }

            /**
             * Gets a presenter but no SupportNavigator.
             */
            private QrContactSupportActivity injectQrContactSupport(final QrContactSupportActivity qrContactSupportActivity) {
                PresenterInjector.injectPresenter(qrContactSupportActivity, ActivityComponentFactoryImpl.this.qrContactPresenterProvider.get());
                return qrContactSupportActivity;
            }
        }
    }
}
