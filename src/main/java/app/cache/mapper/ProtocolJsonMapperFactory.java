/*
 * Builds ProtocolJsonMapper instances for dagger: every get() pulls a ProtocolEntityListSaver from
 * the provider and wraps it in a new mapper.
 */
package app.cache.mapper;

import app.cache.store.ProtocolEntityListSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolJsonMapperFactory implements Factory<ProtocolJsonMapper> {
    private final Provider<ProtocolEntityListSaver> protocolListSaverProvider;

    public ProtocolJsonMapperFactory(Provider<ProtocolEntityListSaver> protocolListSaverProvider) {

        this.protocolListSaverProvider = protocolListSaverProvider;
    }

    /**
     * Static creation helper; the provider is stored, not called, so no saver exists until get()
     * runs.
     */
    public static ProtocolJsonMapperFactory create(Provider<ProtocolEntityListSaver> protocolListSaverProvider) {
        return new ProtocolJsonMapperFactory(protocolListSaverProvider);
    }

    @Override
    public ProtocolJsonMapper get() {
        return new ProtocolJsonMapper(
                protocolListSaverProvider.get());
    }
}
