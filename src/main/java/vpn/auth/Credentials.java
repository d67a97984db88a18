/*
 * Read-only access to a username and a password.
 */
package vpn.auth;

public interface Credentials {
    String getUsername();
    String getPassword();
}
