/*
 * Credentials value created through builder(), which returns the username and password
 * implementation's builder; each setter chains, and build() returns the finished Authentication.
 */
package vpn.auth;

public abstract class Authentication implements Credentials {

    public static Authentication.AuthenticationBuilder builder() {
        return new UsernamePasswordAuth.UsernamePasswordAuthBuilder();
    }

    public static abstract class AuthenticationBuilder {
        public abstract Authentication.AuthenticationBuilder setUsername(String username);

        public abstract Authentication.AuthenticationBuilder setPassword(String password);

        public abstract Authentication build();
    }
}
