/*
 * Shows a cancelable dialog that displays a URL, with an OK button that dismisses it.
 */
package com.solrenex.ipvanisi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solrenex.ipvanisi.R;

public class UnsupportedBrowserDialog extends Dialog {

    public UnsupportedBrowserDialog(Context context) { super(context); }

    public static void show(Context context, String url) {
        UnsupportedBrowserDialog unsupportedBrowserDialog = new UnsupportedBrowserDialog(context);
        unsupportedBrowserDialog.setUrl(url);
        unsupportedBrowserDialog.setCancelable(true);
        unsupportedBrowserDialog.show();
    }

    public void setUrl(String url) {
        // Must run before the lookups below, because findViewById finds nothing until a content
        // view is set; calling setUrl again inflates the layout afresh.
        setContentView(R.layout.view_unsupported_browser);

        TextView urlView = findViewById(R.id.unsupportedBrowserUrl);
        urlView.setText(url);

        findViewById(R.id.unsupportedBrowserOk).setOnClickListener(v -> dismiss());
    }
}
