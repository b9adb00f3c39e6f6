/*
 * Binds a key pair and a clock so callers can sign events from a definition and a payload,
 * stamping each event with the clock's current instant.
 */
package com.palantir.hooks;

import com.palantir.hooks.api.Event;

import java.security.KeyPair;
import java.time.Clock;

public final class EventEncoder {
    private final KeyPair keyPair;
    private final Clock clock;

    /**
     * Package-private; instances come from Events.encoder.
     */
    EventEncoder(KeyPair keyPair, Clock clock) {
        this.keyPair = keyPair;
        this.clock = clock;
    }

    public Event encode(EventDefinition definition, Object payload) {
        return Events.encode(definition.type(), definition.version(), clock.instant(), payload,
                keyPair.getPublic(), keyPair.getPrivate());
    }
}
