/*
 * Dagger members injector for MainMenuActivity. It takes a fresh SupportNavigator from its
 * provider on each injectMembers call and stores it in the activity's featureNavigator field
 * through the static injectDependency.
 */
package com.vallazo.presentation.feature.menu;

import app.contactsupport.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuMembersInjector  implements MembersInjector<MainMenuActivity> {

    private final Provider<SupportNavigator> navigatorProvider;

    public MainMenuMembersInjector(Provider<SupportNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(MainMenuActivity instance) {
        injectDependency(instance, navigatorProvider.get());
    }

    public static void injectDependency(MainMenuActivity controller, SupportNavigator navigator){
        controller.featureNavigator = navigator;
    }

}
