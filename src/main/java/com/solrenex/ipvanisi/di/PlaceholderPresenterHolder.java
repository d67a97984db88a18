package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.home.connection.PlaceholderPresenter;

/**
 * Makes the presenter of the TV web view; it has no dependencies.
 */
final class PlaceholderPresenterHolder {
  PlaceholderPresenter create() {
    return new PlaceholderPresenter();
  }
}
