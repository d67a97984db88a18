// Stand-in for the Zopim chat SDK's com.zopim.android.sdk.model.VisitorInfo, not the real SDK: the
// visitor details the chat starts with.
package com.zopim.android.sdk.model;

public class VisitorInfo {
    private final String email;

    private VisitorInfo(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private String email;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(email);
        }
    }
}
