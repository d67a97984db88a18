package app.cache.mapper;

import app.cache.store.ProtocolEntityListSaver;

import d.a.b_2;

import g.a.a_2;

/**
 * Supplies a new ProtocolJsonMapper per get(), each wrapping a ProtocolEntityListSaver taken from
 * the provider at that moment.
 */
public final class ProtocolJsonMapperFactory implements b_2<ProtocolJsonMapper> {
    private final a_2<ProtocolEntityListSaver> protocolListSaverProvider;

    public ProtocolJsonMapperFactory(a_2<ProtocolEntityListSaver> protocolListSaverProvider) {

        this.protocolListSaverProvider = protocolListSaverProvider;
    }

    public static ProtocolJsonMapperFactory create(a_2<ProtocolEntityListSaver> protocolListSaverProvider) {
        return new ProtocolJsonMapperFactory(protocolListSaverProvider);
    }

    @Override
    public ProtocolJsonMapper get() {
        return new ProtocolJsonMapper(
                protocolListSaverProvider.get());
    }
}
