// Stand-in for the Zopim chat SDK's com.zopim.android.sdk.api.ZopimChat, not the real SDK: keeps the
// chat account key and the visitor's details; a session's configuration carries the pre-chat form,
// department and tags to the chat screen. No network.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ZopimChat {
    private static String accountKey;
    private static VisitorInfo visitorInfo;

    public static void init(String accountKey) {
        ZopimChat.accountKey = accountKey;
    }

    public static void setVisitorInfo(VisitorInfo visitorInfo) {
        ZopimChat.visitorInfo = visitorInfo;
    }

    public static String getAccountKey() {
        return accountKey;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static class SessionConfig implements Serializable {
        private PreChatForm preChatForm;
        private String department;
        private List<String> tags = Arrays.asList();

        public SessionConfig preChatForm(PreChatForm preChatForm) {
            this.preChatForm = preChatForm;
            return this;
        }

        public SessionConfig department(String department) {
            this.department = department;
            return this;
        }

        public SessionConfig tags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public PreChatForm getPreChatForm() {
            return preChatForm;
        }

        public String getDepartment() {
            return department;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
