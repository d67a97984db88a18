// Stand-in for the Zendesk Support SDK's zendesk.core.Zendesk, not the real SDK: keeps the account
// (help-centre address, application id, OAuth client id) and identity it is given; no network.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /** The help centre's address (the stand-in's help centre screen shows it). */
    public String getZendeskUrl() {
        return zendeskUrl;
    }
}
