package com.vallazo.presentation.feature.menu;

import app.contactsupport.SupportNavigator;

import dagger.MembersInjector;

public final class MainMenuMembersInjector  implements MembersInjector<MainMenuActivity> {

    /**
     * Stores the navigator in the activity's featureNavigator field, which must stay visible to
     * this package.
     */
    public static void injectDependency(MainMenuActivity controller, SupportNavigator navigator){
        controller.featureNavigator = navigator;
    }

}
