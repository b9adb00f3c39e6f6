/*
 * Configuration for one event subscriber, holding a name, an event type, an integer version and a
 * ServiceConfiguration, bound to JSON through ImmutableEventConsumerConfig. All four fields are
 * required, so building fails with IllegalStateException when any of them is missing from the
 * JSON.
 */
package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.palantir.conjure.java.api.config.service.ServiceConfiguration;
import com.palantir.logsafe.DoNotLog;

import org.immutables.value.Value;

@DoNotLog
@Value.Immutable
@JsonSerialize(as = ImmutableEventConsumerConfig.class)
@JsonDeserialize(as = ImmutableEventConsumerConfig.class)
public abstract class EventConsumerConfig {

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("event-type")
    public abstract String eventType();

    /**
     * Because an int cannot be null, a missing version is detected by a separate set flag rather
     * than a null check.
     */
    @JsonProperty("version")
    public abstract int version();

    @JsonProperty("service")
    public abstract ServiceConfiguration serviceConfiguration();
}
