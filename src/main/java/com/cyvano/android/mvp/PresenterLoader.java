/*
 * Builds a presenter for a class: it reads the class's PresenterInjector annotation, creates the
 * named provider through its no-arg constructor and returns that provider's presenter.
 */
package com.cyvano.android.mvp;

public final class PresenterLoader {

    public static <P extends BasePresenter, T extends PresenterProvider<P>> P loadPresenter(Class<?> clazz) {
        PresenterInjector presenterInjector = clazz.getAnnotation(PresenterInjector.class);

        if (presenterInjector == null) {
            throw new RuntimeException("Missing required 'PresenterInjector' annotation");
        }

        Class<T> injectorClass = (Class<T>) presenterInjector.value();

        T presenterProvider;
        try {
            // Any reflective failure is rethrown unchecked.
            presenterProvider = injectorClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return presenterProvider.getPresenter();
    }
}
