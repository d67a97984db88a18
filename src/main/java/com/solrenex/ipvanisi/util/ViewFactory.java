package com.solrenex.ipvanisi.util;

import java.lang.reflect.Proxy;

/**
 * Builds stand-in views for presenters that have no real view attached yet (or any more): every
 * call on the returned object does nothing, and calls that return something return null, or
 * false, zero and the like for primitive results.
 */
public final class ViewFactory {

    private ViewFactory() {
    }

    public static <T> T create(Class<T> viewClass) {
        return viewClass.cast(Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass},
                (proxy, method, args) -> defaultValue(method.getReturnType())));
    }

    /**
     * The same stand-in as {@link #create(Class)}; view presenters call it by this name.
     */
    public static <T> T createView(Class<T> viewClass) {
        return create(viewClass);
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
