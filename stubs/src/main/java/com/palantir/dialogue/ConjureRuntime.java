// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.palantir.conjure.java.serialization.ObjectMappers;

/** What generated clients call through: JSON bodies and calls over a channel. */
public final class ConjureRuntime {
    /**
     * Has no methods here, unlike dialogue's PlainSerDe.
     */
    private final PlainSerDe plainSerDe = new PlainSerDe() {};
    private final BodySerDe bodySerDe = new BodySerDe(ObjectMappers.newServerObjectMapper());
    private final Clients clients = new Clients();

    public PlainSerDe plainSerDe() {
        return plainSerDe;
    }

    public BodySerDe bodySerDe() {
        return bodySerDe;
    }

    public Clients clients() {
        return clients;
    }
}
