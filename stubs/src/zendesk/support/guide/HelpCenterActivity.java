// Stand-in for the Zendesk Support SDK's zendesk.support.guide.HelpCenterActivity, not the real
// SDK: no articles are fetched (no network); the screen shows the help centre it was opened for and
// the configuration it was given.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;

public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CONFIGURATION = "zendesk.support.guide.CONFIGURATION";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Help Center\n").append(Zendesk.INSTANCE.getZendeskUrl());
        ArrayList<String> lines = getIntent().getStringArrayListExtra(EXTRA_CONFIGURATION);
        if (lines != null) {
            for (String line : lines) {
                text.append('\n').append(line);
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            showConversationsMenuButton = show;
            return this;
        }

        /**
         * Each configuration reaches the screen only as its toString text, unlike the real SDK,
         * which passes the configuration objects themselves.
         */
        public void show(Context context, Configuration... configurations) {
            ArrayList<String> lines = new ArrayList<>();
            lines.add("Contact us button " + (contactUsButtonVisible ? "shown" : "hidden"));
            lines.add("Conversations menu " + (showConversationsMenuButton ? "shown" : "hidden"));
            for (Configuration configuration : configurations) {
                lines.add(configuration.toString());
            }
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putStringArrayListExtra(EXTRA_CONFIGURATION, lines);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
