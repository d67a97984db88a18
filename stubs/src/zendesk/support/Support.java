// Stand-in for the Zendesk Support SDK's zendesk.support.Support, not the real SDK: remembers the
// Zendesk account it was started with, which the help centre screen shows.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }
}
