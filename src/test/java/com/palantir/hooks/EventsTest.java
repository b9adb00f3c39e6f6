/*
 * Makes signed events with one fixed RSA key pair and a clock frozen at NOW, then checks that
 * signing, verifying, reading the payload and JSON binding of Event agree. The other test classes
 * reuse event, KEYS and Definition, so every event they publish verifies against the same public
 * key.
 */
package com.palantir.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.hooks.api.Event;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EventsTest {
    /**
     * Generated once per test run with the provider's default RSA key size.
     */
    static final KeyPair KEYS = generate();
    static final Instant NOW = Instant.parse("2026-01-02T03:04:05Z");

    record Definition(String type, int version) implements EventDefinition {}

    static KeyPair generate() {
        try {
            // Wraps the checked exception so the method can initialize a static field.
            return KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Event event(String type) {
        // Every test event has version 2 and the payload {"id": 7}; only the type varies.
        return Events.encoder(KEYS, Clock.fixed(NOW, ZoneOffset.UTC)).encode(new Definition(type, 2), Map.of("id", 7));
    }

    @Test
    void signsVerifiesAndReadsPayload() {
        Event event = event("order.created");
        assertEquals("order.created", event.getType());
        assertEquals(2, event.getVersion());
        assertEquals(NOW.toString(), event.getDatetime());
        assertEquals(Events.fingerprint(KEYS.getPublic()), event.getFingerprint());
        // The pattern requires 16 lowercase hex pairs joined by colons, 15 pairs with a colon and
        // then one more.
        assertTrue(event.getFingerprint().matches("([0-9a-f]{2}:){15}[0-9a-f]{2}"), event.getFingerprint());
        assertTrue(Events.verify(event, KEYS.getPublic()));
        assertEquals(Map.of("id", 7), Events.deserializePayload(event, Map.class));
    }

    @Test
    void verifyRefusesAlteredFieldsAndOtherKeys() {
        Event event = event("order.created");
        // Each variant changes exactly one field (data, type or version) and must fail
        // verification, so all three are covered by the signature.
        assertFalse(Events.verify(Event.builder().from(event).data("e30").build(), KEYS.getPublic()));
        assertFalse(Events.verify(Event.builder().from(event).type("order.deleted").build(), KEYS.getPublic()));
        assertFalse(Events.verify(Event.builder().from(event).version(3).build(), KEYS.getPublic()));
        // A freshly generated key pair stands for any key other than the signer's.
        assertFalse(Events.verify(event, generate().getPublic()));
    }

    @Test
    void eventReadsBackFromJsonAndRefusesMissingField() throws Exception {
        ObjectMapper mapper = ObjectMappers.newServerObjectMapper();
        Event event = event("order.created");
        assertEquals(event, mapper.readValue(mapper.writeValueAsString(event), Event.class));
        // This JSON has every field but signature, and the error message must name that field.
        Exception e = assertThrows(Exception.class, () -> mapper.readValue("{\"type\":\"t\",\"version\":1,"
                + "\"datetime\":\"d\",\"data\":\"\",\"fingerprint\":\"f\"}", Event.class));
        assertTrue(e.getMessage().contains("signature"), e.getMessage());
    }
}
