/*
 * Checks that EventConfig and EventConsumerConfig bind from their kebab-case JSON keys to the same
 * values the builders make, survive a write-then-read round trip, and name a missing required
 * attribute in the error. The subscriber helper builds a consumer's JSON by string concatenation,
 * so the names and types passed to it must need no JSON escaping.
 */
package com.palantir.hooks.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.api.config.service.ServiceConfiguration;
import com.palantir.conjure.java.serialization.ObjectMappers;

import java.util.List;

import org.junit.jupiter.api.Test;

class EventConfigTest {
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();

    private static String subscriber(String name, String type) {
        return "{\"name\":\"" + name + "\",\"event-type\":\"" + type + "\",\"version\":1,"
                + "\"service\":{\"uris\":[\"http://localhost/" + name + "\"]}}";
    }

    @Test
    void readsFromTextAsBuilt() throws Exception {
        EventConfig read = MAPPER.readValue("{\"key\":{\"algorithm\":\"RSA\",\"public-key\":\"cHVi\"},"
                + "\"event-subscribers\":[" + subscriber("a", "order.created") + "," + subscriber("b", "user.created")
                + "]}", EventConfig.class);
        // Mixes one builder-made subscriber with one read from JSON, so the equality at 447 shows
        // that both routes give equal values; the list order must match the JSON, since list
        // equality depends on order.
        EventConfig built = EventConfig.builder()
                .key(MAPPER.readValue("{\"algorithm\":\"RSA\",\"public-key\":\"cHVi\"}", KeyPairConfig.class))
                .addEventSubscribers(
                        ImmutableEventConsumerConfig.builder().name("a").eventType("order.created").version(1)
                                .serviceConfiguration(new ServiceConfiguration(List.of("http://localhost/a")))
                                .build(),
                        MAPPER.readValue(subscriber("b", "user.created"), EventConsumerConfig.class))
                .build();
        assertEquals(built, read);
        assertEquals(read, MAPPER.readValue(MAPPER.writeValueAsString(read), EventConfig.class));
    }

    @Test
    void refusesMissingRequiredAttribute() {
        // With no key, the builder inside fromJson fails with its message ending "not set [key]",
        // and the test needs only that list to appear in the message Jackson reports.
        Exception key = assertThrows(Exception.class, () -> MAPPER.readValue("{}", EventConfig.class));
        assertTrue(key.getMessage().contains("[key]"), key.getMessage());
        Exception type = assertThrows(Exception.class, () -> MAPPER.readValue(
                subscriber("a", "t").replace("\"event-type\":\"t\",", ""), EventConsumerConfig.class));
        assertTrue(type.getMessage().contains("[eventType]"), type.getMessage());
    }
}
