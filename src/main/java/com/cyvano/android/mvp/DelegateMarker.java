/*
 * Empty marker interface with no members, implemented by the fragment MVP delegate.
 */
package com.cyvano.android.mvp;

public interface DelegateMarker {
}
