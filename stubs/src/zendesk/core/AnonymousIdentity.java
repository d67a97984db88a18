// Stand-in for the Zendesk Support SDK's zendesk.core.AnonymousIdentity, not the real SDK: a user
// known by no name or e-mail.
package zendesk.core;

public class AnonymousIdentity implements Identity {
    @Override
    public String toString() {
        return "anonymous";
    }
}
