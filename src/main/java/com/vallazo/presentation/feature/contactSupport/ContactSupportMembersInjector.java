/*
 * Dagger members injector for ContactSupportActivity. injectMembers fetches a SupportNavigator
 * from the provider on each call and writes it into the activity's supportNavigator field. The
 * static injectDependency does the same assignment for a navigator obtained elsewhere.
 */
package com.vallazo.presentation.feature.contactSupport;

import app.contactsupport.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportMembersInjector implements MembersInjector<ContactSupportActivity> {

    private final Provider<SupportNavigator> navigatorProvider;

    public ContactSupportMembersInjector(Provider<SupportNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(ContactSupportActivity instance) {
        injectDependency(instance, navigatorProvider.get());
    }

    public static void injectDependency(ContactSupportActivity controller, SupportNavigator navigator){
        controller.supportNavigator = navigator;
    }

}
