// Stand-in for the Zopim chat SDK's com.zopim.android.sdk.prechat.ZopimChatActivity, not the real
// SDK: no chat service is reached (no network); the screen shows what the chat was started with:
// the account, the visitor's e-mail, the department, the tags and the pre-chat form.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {
    public static final String EXTRA_SESSION_CONFIG = "com.zopim.android.sdk.SESSION_CONFIG";

    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
        Intent intent = new Intent(context, ZopimChatActivity.class).putExtra(EXTRA_SESSION_CONFIG, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZopimChat.SessionConfig config = (ZopimChat.SessionConfig) getIntent().getSerializableExtra(EXTRA_SESSION_CONFIG);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        StringBuilder text = new StringBuilder("Chat ").append(ZopimChat.getAccountKey())
                .append("\nEmail: ").append(visitor != null ? visitor.getEmail() : "");
        if (config != null) {
            text.append("\nDepartment: ").append(config.getDepartment())
                    .append("\nTags: ").append(TextUtils.join(", ", config.getTags()))
                    .append("\nForm: ").append(config.getPreChatForm());
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
