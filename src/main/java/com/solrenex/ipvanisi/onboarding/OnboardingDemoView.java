/*
 * Onboarding page that shows a sample server row with captions above it. inflateLayout adds the
 * page layout; findViews then inflates the shared server item layout into a container of that
 * layout and caches its views; setupContent fills them with demo strings, a flag resolved from the
 * demo country code and a fixed server count of 2. Each caption gets one highlighted phrase from
 * buildSpannable.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.locale.FlagResolver;

import com.solrenex.ipvanisi.R;

public class OnboardingDemoView extends BaseOnboardingPage implements XOffsetPage {

    private Button serverCount;
    private ImageView serverFlag;
    private TextView serverName;
    private TextView textOne;
    private TextView textTwo;

    public OnboardingDemoView(Context context) {
        super(context);
    }

    @Override
    void findViews() {
        // With attachToRoot true, inflate returns the container rather than the item, so the
        // lookups below search the container; that container must already exist, which needs
        // inflateLayout to have run.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.server_item, (ViewGroup) findViewById(R.id.onboarding_server_item), true);
        this.serverFlag = layout.findViewById(R.id.server_item_flag);
        this.serverCount = layout.findViewById(R.id.server_item_count);
        this.serverName = layout.findViewById(R.id.server_item_name);
        this.textOne = findViewById(R.id.onboarding_uidemo_text_one);
        this.textTwo = findViewById(R.id.onboarding_uidemo_text_two);
    }

    @Override
    void inflateLayout() {
        RelativeLayout.inflate(getContext(), R.layout.view_onboarding_uidemo_view, this);
    }

    @Override
    void setupContent() {
        // Uses the view fields set in findViews, so that must run first.
        Context context = getContext();
        Spannable spannableOne = buildSpannable(R.string.onboarding_label_demo_region, R.string.onboarding_label_demo_country_city);
        Spannable spannableTwo = buildSpannable(R.string.onboarding_label_demo_more_information, R.string.onboarding_label_demo_servers_number);
        this.textOne.setText(spannableOne);
        this.textTwo.setText(spannableTwo);
        String country = context.getString(R.string.onboarding_label_demo_country);
        String countryCode = context.getString(R.string.onboarding_label_demo_country_code);
        String city = context.getString(R.string.onboarding_label_demo_city);

        String cityCountry = getResources().getString(R.string.server_label_item_city_country_format, city, country);
        int flagRes = new FlagResolver(context).resolve(countryCode);
        this.serverFlag.setImageResource(flagRes);
        this.serverName.setText(cityCountry);
        this.serverCount.setText(String.valueOf(2));
    }

    // Replaces the "@1" placeholder in the intro text with the highlighted span text
    private Spannable buildSpannable(int intro, int spanText) {
        String introText = getResources().getString(intro);
        String spanO = getResources().getString(spanText);
        // split takes a regex, but @1 has no special characters. The intro must hold the
        // placeholder with text after it, because split drops a trailing empty part and split[1]
        // would then not exist; text after a second @1 is dropped.
        String[] split = introText.split("@1");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(split[0]);
        // Example: intro "Tap @1 now" and span "X" build "Tap X now" with start 4 and end 5, so
        // only the inserted text is colored.
        int start = stringBuilder.length();
        stringBuilder.append(spanO);
        int end = stringBuilder.length();
        stringBuilder.append(split[1]);
        int color = ContextCompat.getColor(getContext(), R.color.orange_accent);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        Spannable spannable = new SpannableString(stringBuilder);
        spannable.setSpan(span, start, end, 33);
        return spannable;
    }

    @Override
    public View getView() {
        return this;
    }
}
