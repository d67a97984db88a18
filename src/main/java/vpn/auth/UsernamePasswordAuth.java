/*
 * Holds a username and password in final fields with value semantics and supplies the builder that
 * Authentication.builder() hands out. The builder rejects null at each setter with
 * NullPointerException and rejects unset fields in build with IllegalStateException, so every
 * built instance has two non-null strings, which equals and hashCode depend on.
 */
package vpn.auth;

final class UsernamePasswordAuth extends Authentication {
    private final String username;
    private final String password;

    private UsernamePasswordAuth(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Authentication) {
            Credentials that = (Authentication) o;
            // No null check is needed on this side, since the private constructor is called only
            // from build, after both fields are confirmed non-null.
            return username.equals(that.getUsername()) && password.equals(that.getPassword());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003, XORs in the username hash, multiplies by 1000003, then XORs in the
        // password hash.
        int h = 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= password.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "VpnCredentialsAuthentication{username=" + username + ", password=" + password + "}";
    }

    static final class UsernamePasswordAuthBuilder extends Authentication.AuthenticationBuilder {
        private String username;
        private String password;

        @Override
        public Authentication.AuthenticationBuilder setUsername(String username) {
            // Null fails here at the setter, so the check in build only catches setters that were
            // never called.
            if (username == null) {
                throw new NullPointerException("Null username");
            }
            this.username = username;
            return this;
        }

        @Override
        public Authentication.AuthenticationBuilder setPassword(String password) {
            if (password == null) {
                throw new NullPointerException("Null password");
            }
            this.password = password;
            return this;
        }

        @Override
        public Authentication build() {
            // E.g. a builder on which only setUsername was called fails with "Missing required
            // properties: password".
            String missing = "";
            if (username == null) {
                missing = missing + " username";
            }
            if (password == null) {
                missing = missing + " password";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new UsernamePasswordAuth(username, password);
        }
    }
}
