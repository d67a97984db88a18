/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.vpn.state;

class EmptyVpn {
}
