/*
 * Declares an empty package-private class with no fields or methods.
 */
package vpn.auth;

class AuthPlaceholder {
}
