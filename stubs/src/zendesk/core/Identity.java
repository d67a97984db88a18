// Stand-in for the Zendesk Support SDK's zendesk.core.Identity, not the real SDK: the user identity
// that Zendesk.setIdentity takes.
package zendesk.core;

public interface Identity {
}
