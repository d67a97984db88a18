/*
 * Onboarding screen with a label whose inserted phrase is colored with orange_accent, plus an
 * animated line. The line starts bottom-right, runs left along the bottom and then up, and its
 * progress follows the horizontal offset the pager hands in through setXOffset.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solrenex.ipvanisi.R;

public class IpAddressOnboardingPage extends BaseOnboardingPage implements XOffsetPage {

    private TextView ipAddressView;
    private OnBoardingLineView lineView;

    public IpAddressOnboardingPage(final Context context) {
        super(context);
    }

    private Spannable buildLabel() {
        final String fullString = getResources().getString(R.string.onboarding_label_ip_real);
        final String ip = getResources().getString(R.string.onboarding_label_ip);

        // The full string must contain the @1 marker with text after it. Otherwise split yields
        // one element and split[1] throws ArrayIndexOutOfBoundsException, and a second marker
        // drops everything after it.
        final String[] split = fullString.split("@1");
        final StringBuilder sb = new StringBuilder();

        sb.append(split[0]);
        // For "Your @1 here" and ip "IP", start is 5 and end is 7, so only "IP" gets the color.
        final int start = sb.length();
        sb.append(ip);
        final int end = sb.length();
        sb.append(split[1]);
        final int color = ContextCompat.getColor(getContext(), R.color.orange_accent);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        final Spannable spannable = new SpannableString(sb);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncolored.
        spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @Override
    void findViews() {
        ipAddressView = findViewById(R.id.ipAddressText);
        lineView = findViewById(R.id.onboardingAnimatingLineView);
    }

    @Override
    void inflateLayout() {
        inflate(getContext(), R.layout.view_onboarding_ipaddress_view, this);
    }

    @Override
    void setupContent() {
        ipAddressView.setText(buildLabel());
        lineView.setHorizontalDirection(1);
        lineView.setVerticalDirection(1);
    }

    @Override
    public void setXOffset(final float offset) {
        lineView.setProgress(offset);
    }

    @Override
    public View getView() {
        return this;
    }
}
