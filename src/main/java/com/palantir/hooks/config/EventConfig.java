/*
 * Configuration value pairing one KeyPairConfig with a list of EventConsumerConfig entries, read
 * from and written to JSON through ImmutableEventConfig and created through builder().
 */
package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.palantir.logsafe.DoNotLog;

import java.util.List;

import org.immutables.value.Value;

@DoNotLog
@Value.Immutable
@JsonSerialize(as = ImmutableEventConfig.class)
@JsonDeserialize(as = ImmutableEventConfig.class)
public abstract class EventConfig {

    @JsonProperty("key")
    public abstract KeyPairConfig key();

    @JsonProperty("event-subscribers")
    public abstract List<EventConsumerConfig> eventSubscribers();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Adds no members, so builder() can return a builder type named under EventConfig.
     */
    public static final class Builder extends ImmutableEventConfig.Builder {}
}
