package com.vallazo.presentation.feature.contactSupport;

import app.contactsupport.SupportNavigator;

import dagger.MembersInjector;

public final class ContactSupportMembersInjector implements MembersInjector<ContactSupportActivity> {

    /**
     * Sets the activity's supportNavigator field directly, so the field must stay visible to this
     * package.
     */
    public static void injectDependency(ContactSupportActivity controller, SupportNavigator navigator){
        controller.supportNavigator = navigator;
    }

}
