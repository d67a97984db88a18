package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import com.solrenex.ipvanisi.preferences.SharedPrefsReader;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;

import dagger.internal.Factory;

public final class ServerFilterPresenterFactory implements Factory<ServerFilterPresenter> {
  /**
   * Returns a new presenter on every call. vpnManager is not set here; it is assigned separately
   * through ServerFilterPresenterMembersInjector.
   */
  public static ServerFilterPresenter create(SharedPrefsWriter filterStorage, SharedPrefsReader filterReader,
      LocationExtrasReader resultParser, Context context) {
    return new ServerFilterPresenter(filterStorage, filterReader, resultParser, context);
  }
}
