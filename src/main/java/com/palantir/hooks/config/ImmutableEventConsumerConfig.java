package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.palantir.conjure.java.api.config.service.ServiceConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(
        from = "EventConsumerConfig",
        generator = "Immutables"
)
final class ImmutableEventConsumerConfig extends EventConsumerConfig {
    private final String name;
    private final String eventType;
    private final int version;
    private final ServiceConfiguration serviceConfiguration;

    private ImmutableEventConsumerConfig(
            String name,
            String eventType,
            int version,
            ServiceConfiguration serviceConfiguration) {
        this.name = name;
        this.eventType = eventType;
        this.version = version;
        this.serviceConfiguration = serviceConfiguration;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @JsonProperty("name")
    @Override
    public String name() {
        return name;
    }

    /**
     * @return The value of the {@code eventType} attribute
     */
    @JsonProperty("event-type")
    @Override
    public String eventType() {
        return eventType;
    }

    /**
     * @return The value of the {@code version} attribute
     */
    @JsonProperty("version")
    @Override
    public int version() {
        return version;
    }

    /**
     * @return The value of the {@code serviceConfiguration} attribute
     */
    @JsonProperty("service")
    @Override
    public ServiceConfiguration serviceConfiguration() {
        return serviceConfiguration;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EventConsumerConfig#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEventConsumerConfig withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableEventConsumerConfig(newValue, this.eventType, this.version, this.serviceConfiguration);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EventConsumerConfig#eventType() eventType} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for eventType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEventConsumerConfig withEventType(String value) {
        String newValue = Objects.requireNonNull(value, "eventType");
        if (this.eventType.equals(newValue)) return this;
        return new ImmutableEventConsumerConfig(this.name, newValue, this.version, this.serviceConfiguration);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EventConsumerConfig#version() version} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for version
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEventConsumerConfig withVersion(int value) {
        if (this.version == value) return this;
        return new ImmutableEventConsumerConfig(this.name, this.eventType, value, this.serviceConfiguration);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EventConsumerConfig#serviceConfiguration() serviceConfiguration} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for serviceConfiguration
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEventConsumerConfig withServiceConfiguration(ServiceConfiguration value) {
        if (this.serviceConfiguration == value) return this;
        ServiceConfiguration newValue = Objects.requireNonNull(value, "serviceConfiguration");
        return new ImmutableEventConsumerConfig(this.name, this.eventType, this.version, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableEventConsumerConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEventConsumerConfig
                && equalTo(0, (ImmutableEventConsumerConfig) another);
    }

    private boolean equalTo(int synthetic, ImmutableEventConsumerConfig another) {
        return name.equals(another.name)
                && eventType.equals(another.eventType)
                && version == another.version
                && serviceConfiguration.equals(another.serviceConfiguration);
    }

    /**
     * Computes a hash code from attributes: {@code name}, {@code eventType}, {@code version}, {@code serviceConfiguration}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + name.hashCode();
        h += (h << 5) + eventType.hashCode();
        h += (h << 5) + version;
        h += (h << 5) + serviceConfiguration.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code EventConsumerConfig} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "EventConsumerConfig{"
                + "name=" + name
                + ", eventType=" + eventType
                + ", version=" + version
                + ", serviceConfiguration=" + serviceConfiguration
                + "}";
    }

    /**
     * Builds an immutable {@code EventConsumerConfig} from its deserialized JSON form.
     * @param json The values read from JSON
     * @return An immutable EventConsumerConfig instance
     *
     * @deprecated
     * Exists only for Jackson binding; instances are constructed by {@link com.palantir.hooks.config.ImmutableEventConsumerConfig.Builder}.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableEventConsumerConfig fromJson(Json json) {
        ImmutableEventConsumerConfig.Builder builder = ImmutableEventConsumerConfig.builder();
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.eventType != null) {
            builder.eventType(json.eventType);
        }
        if (json.versionIsSet) {
            builder.version(json.version);
        }
        if (json.serviceConfiguration != null) {
            builder.serviceConfiguration(json.serviceConfiguration);
        }
        return (ImmutableEventConsumerConfig) builder.build();
    }

    /**
     * Creates an immutable copy of a {@link EventConsumerConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EventConsumerConfig instance
     */
    public static EventConsumerConfig copyOf(EventConsumerConfig instance) {
        if (instance instanceof ImmutableEventConsumerConfig) {
            return instance;
        }
        return ImmutableEventConsumerConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableEventConsumerConfig ImmutableEventConsumerConfig}.
     * @return A new ImmutableEventConsumerConfig builder
     */
    public static ImmutableEventConsumerConfig.Builder builder() {
        return new ImmutableEventConsumerConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableEventConsumerConfig ImmutableEventConsumerConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "EventConsumerConfig",
            generator = "Immutables"
    )
    public static final class Builder {
        private static final long INIT_BIT_NAME = 0x1L;
        private static final long INIT_BIT_EVENT_TYPE = 0x2L;
        private static final long INIT_BIT_VERSION = 0x4L;
        private static final long INIT_BIT_SERVICE_CONFIGURATION = 0x8L;
        private long initBits = 0xfL;

        private String name;
        private String eventType;
        private int version;
        private ServiceConfiguration serviceConfiguration;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code EventConsumerConfig} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(EventConsumerConfig instance) {
            Objects.requireNonNull(instance, "instance");
            name(instance.name());
            eventType(instance.eventType());
            version(instance.version());
            serviceConfiguration(instance.serviceConfiguration());
            return this;
        }

        /**
         * Initializes the value for the {@link EventConsumerConfig#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue 
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link EventConsumerConfig#eventType() eventType} attribute.
         * @param eventType The value for eventType 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("event-type")
        @CanIgnoreReturnValue 
        public final Builder eventType(String eventType) {
            this.eventType = Objects.requireNonNull(eventType, "eventType");
            initBits &= ~INIT_BIT_EVENT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link EventConsumerConfig#version() version} attribute.
         * @param version The value for version 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("version")
        @CanIgnoreReturnValue 
        public final Builder version(int version) {
            this.version = version;
            initBits &= ~INIT_BIT_VERSION;
            return this;
        }

        /**
         * Initializes the value for the {@link EventConsumerConfig#serviceConfiguration() serviceConfiguration} attribute.
         * @param serviceConfiguration The value for serviceConfiguration 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("service")
        @CanIgnoreReturnValue 
        public final Builder serviceConfiguration(ServiceConfiguration serviceConfiguration) {
            this.serviceConfiguration = Objects.requireNonNull(serviceConfiguration, "serviceConfiguration");
            initBits &= ~INIT_BIT_SERVICE_CONFIGURATION;
            return this;
        }

        /**
         * Builds a new {@link ImmutableEventConsumerConfig ImmutableEventConsumerConfig}.
         * @return An immutable instance of EventConsumerConfig
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public EventConsumerConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableEventConsumerConfig(name, eventType, version, serviceConfiguration);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_EVENT_TYPE) != 0) attributes.add("eventType");
            if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
            if ((initBits & INIT_BIT_SERVICE_CONFIGURATION) != 0) attributes.add("serviceConfiguration");
            return "Cannot build EventConsumerConfig, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Holder for the values read from JSON before an immutable instance is built.
     * @deprecated
     * Exists only for Jackson binding; use {@code ImmutableEventConsumerConfig.builder()} instead.
     */
    @Generated(
            from = "EventConsumerConfig",
            generator = "Immutables"
    )
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends EventConsumerConfig {
        String name;
        String eventType;
        int version;
        boolean versionIsSet;
        ServiceConfiguration serviceConfiguration;
        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }
        @JsonProperty("event-type")
        public void setEventType(String eventType) {
            this.eventType = eventType;
        }
        @JsonProperty("version")
        public void setVersion(int version) {
            this.version = version;
            this.versionIsSet = true;
        }
        @JsonProperty("service")
        public void setServiceConfiguration(ServiceConfiguration serviceConfiguration) {
            this.serviceConfiguration = serviceConfiguration;
        }
        @Override
        public String name() { throw new UnsupportedOperationException(); }
        @Override
        public String eventType() { throw new UnsupportedOperationException(); }
        @Override
        public int version() { throw new UnsupportedOperationException(); }
        @Override
        public ServiceConfiguration serviceConfiguration() { throw new UnsupportedOperationException(); }
    }
}
