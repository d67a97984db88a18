/*
 * Declares a final class with no declared members, state or behavior.
 */
package com.solrenex.ipvanisi.account.login;

public final class LoginStateSwitchMap {
}
