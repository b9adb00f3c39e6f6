package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(
        from = "EventConfig",
        generator = "Immutables"
)
final class ImmutableEventConfig extends EventConfig {
    private final KeyPairConfig key;
    private final ImmutableList<EventConsumerConfig> eventSubscribers;

    private ImmutableEventConfig(
            KeyPairConfig key,
            ImmutableList<EventConsumerConfig> eventSubscribers) {
        this.key = key;
        this.eventSubscribers = eventSubscribers;
    }

    /**
     * @return The value of the {@code key} attribute
     */
    @JsonProperty("key")
    @Override
    public KeyPairConfig key() {
        return key;
    }

    /**
     * @return The value of the {@code eventSubscribers} attribute
     */
    @JsonProperty("event-subscribers")
    @Override
    public ImmutableList<EventConsumerConfig> eventSubscribers() {
        return eventSubscribers;
    }

    /**
     * This instance is equal to all instances of {@code ImmutableEventConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEventConfig
                && equalTo(0, (ImmutableEventConfig) another);
    }

    private boolean equalTo(int synthetic, ImmutableEventConfig another) {
        return key.equals(another.key)
                && eventSubscribers.equals(another.eventSubscribers);
    }

    /**
     * Computes a hash code from attributes: {@code key}, {@code eventSubscribers}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + key.hashCode();
        h += (h << 5) + eventSubscribers.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code EventConfig} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "EventConfig{"
                + "key=" + key
                + ", eventSubscribers=" + eventSubscribers
                + "}";
    }

    /**
     * Builds an immutable {@code EventConfig} from its deserialized JSON form.
     * @param json The values read from JSON
     * @return An immutable EventConfig instance
     * @deprecated
     * Exists only for Jackson binding; instances are constructed by {@link EventConfig.Builder}.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableEventConfig fromJson(Json json) {
        EventConfig.Builder builder = new EventConfig.Builder();
        if (json.key != null) {
            builder.key(json.key);
        }
        if (json.eventSubscribers != null) {
            builder.eventSubscribers(json.eventSubscribers);
        }
        return builder.build();
    }

    /**
     * Builds instances of type {@link ImmutableEventConfig ImmutableEventConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "EventConfig",
            generator = "Immutables"
    )
    public static class Builder {
        private static final long INIT_BIT_KEY = 0x1L;
        private long initBits = 0x1L;

        private KeyPairConfig key;
        private ImmutableList.Builder<EventConsumerConfig> eventSubscribers = ImmutableList.builder();

        public Builder() {
            if (!(this instanceof EventConfig.Builder)) {
                throw new UnsupportedOperationException("Use: new EventConfig.Builder()");
            }
        }

        /**
         * Initializes the value for the {@link EventConfig#key() key} attribute.
         * @param key The value for key
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("key")
        @CanIgnoreReturnValue
        public final EventConfig.Builder key(KeyPairConfig key) {
            this.key = Objects.requireNonNull(key, "key");
            initBits &= ~INIT_BIT_KEY;
            return (EventConfig.Builder) this;
        }

        /**
         * Adds elements to {@link EventConfig#eventSubscribers() eventSubscribers} list.
         * @param elements An array of eventSubscribers elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final EventConfig.Builder addEventSubscribers(EventConsumerConfig... elements) {
            this.eventSubscribers.add(elements);
            return (EventConfig.Builder) this;
        }

        /**
         * Sets or replaces all elements for {@link EventConfig#eventSubscribers() eventSubscribers} list.
         * @param elements An iterable of eventSubscribers elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("event-subscribers")
        @CanIgnoreReturnValue
        public final EventConfig.Builder eventSubscribers(Iterable<? extends EventConsumerConfig> elements) {
            this.eventSubscribers = ImmutableList.builder();
            this.eventSubscribers.addAll(elements);
            return (EventConfig.Builder) this;
        }

        /**
         * Builds a new {@link ImmutableEventConfig ImmutableEventConfig}.
         * @return An immutable instance of EventConfig
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableEventConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableEventConfig(key, eventSubscribers.build());
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
            return "Cannot build EventConfig, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Holder for the values read from JSON before an immutable instance is built.
     * @deprecated
     * Exists only for Jackson binding; use {@code new EventConfig.Builder()} instead.
     */
    @Generated(
            from = "EventConfig",
            generator = "Immutables"
    )
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends EventConfig {
        KeyPairConfig key;
        List<EventConsumerConfig> eventSubscribers;
        @JsonProperty("key")
        public void setKey(KeyPairConfig key) {
            this.key = key;
        }
        @JsonProperty("event-subscribers")
        public void setEventSubscribers(List<EventConsumerConfig> eventSubscribers) {
            this.eventSubscribers = eventSubscribers;
        }
        @Override
        public KeyPairConfig key() { throw new UnsupportedOperationException(); }
        @Override
        public List<EventConsumerConfig> eventSubscribers() { throw new UnsupportedOperationException(); }
    }
}
