/*
 * Hosts the onboarding flow around a ViewPager filled from OnboardingPagerAdapter, with a page
 * indicator, a begin button and a skip button. While the first page scrolls away, the buttons fade
 * and move. Begin advances pages and finishes on the last one, skip finishes at once, and
 * finishing goes to the listener given at construction.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.solrenex.ipvanisi.R;

public class OnboardingView extends BaseOnboardingPage implements ViewPager.OnPageChangeListener {

    private Interpolator accelerateInterpolator;
    private Interpolator decelerateInterpolator;
    private OnboardingViewPager pager;
    private ViewPagerIndicator indicator;
    private View beginButton;
    private View skipButton;
    private View nextText;
    private View beginText;
    private float buttonTranslation;
    private OnboardingFinishedListener listener;

    /**
     * Create new onboarding view
     *
     * @param context  current context
     * @param listener listener of finished notification
     */
    public OnboardingView(final Context context, final OnboardingFinishedListener listener) {
        super(context);
        // Assigned after super() has already run the setup hooks, so nothing in those hooks may
        // call notifyFinished.
        this.listener = listener;
    }

    private void bindClickListeners() {
        beginButton.setOnClickListener(getBeginClickListener());
        skipButton.setOnClickListener(getSkipClickListener());
    }

    private void setupPager() {
        final OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getContext());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);

        // Attached after the adapter is set, because the indicator reads the adapter's count for
        // its size.
        indicator.setViewPager(pager);
    }

    private OnClickListener getBeginClickListener() {
        return new BeginClickListener(this);
    }

    private OnClickListener getSkipClickListener() {
        return new SkipClickListener(this);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Only position 0 drives the buttons, with an offset running 0 to 1 as the first page
        // leaves. Later pages leave them as the last update set them.
        if (position == 0) {
            updateBeginButton(positionOffset);
            updateSkipButton(positionOffset);
        }
    }

    @Override
    public void onPageSelected(final int position) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    void inflateLayout() {
        inflate(getContext(), R.layout.view_onboarding, this);
    }

    @Override
    void setupContent() {
        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        final Resources resources = getResources();
        // Whole-pixel distance the begin button slides down by the time the first page has fully
        // scrolled away.
        buttonTranslation = resources.getDimensionPixelSize(R.dimen.onboarding_button_translation);
        bindClickListeners();
        setupPager();
    }

    public void notifyFinished() {
        listener.onFinished();
    }

    public void onNext() {
        // With five pages the last index is 4: positions 0 to 3 scroll smoothly to the next page,
        // and position 4 reports finished.
        if (pager.getCurrentItem() != pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        } else if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
            notifyFinished();
        }
    }

    private void updateSkipButton(final float offset) {
        // Alpha is the square of the remaining offset, so offset 0.5 gives 0.25; from that offset
        // on, the button stops taking taps.
        final float skipButtonAlpha = accelerateInterpolator.getInterpolation(1 - offset);
        skipButton.setAlpha(skipButtonAlpha);
        skipButton.setClickable(offset < 0.5f);
    }

    @Override
    void findViews() {
        pager = findViewById(R.id.viewPager);
        beginButton = findViewById(R.id.beginButton);
        beginText = findViewById(R.id.beginText);
        nextText = findViewById(R.id.nextText);
        skipButton = findViewById(R.id.skipButton);
        indicator = findViewById(R.id.indicator);
    }

    private void updateBeginButton(final float offset) {
        // At offset 0.5 the accelerating curve gives 0.25 and the decelerating one 0.75. The begin
        // label then sits at alpha 0.25, the next label and indicator at 0.25, and the button has
        // moved a quarter of buttonTranslation.
        final float first = accelerateInterpolator.getInterpolation(offset);
        final float second = decelerateInterpolator.getInterpolation(offset);

        final float beginButtonTranslateY = buttonTranslation * first;
        beginButton.setTranslationY(beginButtonTranslateY);

        beginText.setAlpha(1 - second);
        nextText.setAlpha(first);
        indicator.setAlpha(first);
    }

    public interface OnboardingFinishedListener {
        void onFinished();
    }
}
