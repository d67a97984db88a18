/*
 * Supplies a QrContactPresenter by calling provideQrPresenter on a PresentationModule, with no
 * other dependencies. get() makes that call every time it runs, and Preconditions.checkNotNull
 * turns a null result into a NullPointerException carrying the message shown.
 */
package app.di.factory;

import com.vallazo.presentation.feature.qr.QrContactPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrPresenterFactory implements Factory<QrContactPresenter> {
  private final PresentationModule module;

  public QrPresenterFactory(PresentationModule module) {
    this.module = module;
  }

  public static QrPresenterFactory create(PresentationModule module) {
    return new QrPresenterFactory(module);
  }

  public static QrContactPresenter provideQrPresenter(PresentationModule module) {
    return Preconditions.checkNotNull(module.provideQrPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QrContactPresenter get() {
    return provideQrPresenter(module);
  }
}
