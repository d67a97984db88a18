/*
 * Base for onboarding screens. The constructor inflates, finds views, then sets up content, and a
 * page ignores scroll offset unless it overrides setXOffset.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseOnboardingPage extends RelativeLayout implements XOffsetPage {

    //region constructors
    public BaseOnboardingPage(final Context context) {
        super(context);

        // These hooks run inside super(), before a subclass's constructor body, so they can't use
        // fields that body sets.
        inflateLayout();
        findViews();
        setupContent();
    }
    //endregion

    //region abstract methods
    abstract void inflateLayout();

    abstract void findViews();

    abstract void setupContent();
    //endregion

    public View getView() {
        return null;
    }

    @Override
    public void setXOffset(final float offset) {
    }
}
