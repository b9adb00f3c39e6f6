package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;

@Generated(
        from = "KeyPairConfig",
        generator = "Immutables"
)
final class ImmutableKeyPairConfig extends KeyPairConfig {
    private final String algorithm;
    private final String publicKey;
    private final String privateKey;

    private ImmutableKeyPairConfig(
            String algorithm,
            String publicKey,
            String privateKey) {
        this.algorithm = algorithm;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /**
     * @return The value of the {@code algorithm} attribute
     */
    @JsonProperty("algorithm")
    @Override
    public String algorithm() {
        return algorithm;
    }

    /**
     * @return The value of the {@code publicKey} attribute
     */
    @JsonProperty("public-key")
    @Override
    public String publicKey() {
        return publicKey;
    }

    /**
     * @return The value of the {@code privateKey} attribute
     */
    @JsonProperty("private-key")
    @Override
    public Optional<String> privateKey() {
        return Optional.ofNullable(privateKey);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link KeyPairConfig#algorithm() algorithm} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for algorithm
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableKeyPairConfig withAlgorithm(String value) {
        String newValue = Objects.requireNonNull(value, "algorithm");
        if (this.algorithm.equals(newValue)) return this;
        return new ImmutableKeyPairConfig(newValue, this.publicKey, this.privateKey);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link KeyPairConfig#publicKey() publicKey} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for publicKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableKeyPairConfig withPublicKey(String value) {
        String newValue = Objects.requireNonNull(value, "publicKey");
        if (this.publicKey.equals(newValue)) return this;
        return new ImmutableKeyPairConfig(this.algorithm, newValue, this.privateKey);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link KeyPairConfig#privateKey() privateKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for privateKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableKeyPairConfig withPrivateKey(String value) {
        String newValue = Objects.requireNonNull(value, "privateKey");
        if (Objects.equals(this.privateKey, newValue)) return this;
        return new ImmutableKeyPairConfig(this.algorithm, this.publicKey, newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link KeyPairConfig#privateKey() privateKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for privateKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableKeyPairConfig withPrivateKey(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.privateKey, value)) return this;
        return new ImmutableKeyPairConfig(this.algorithm, this.publicKey, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableKeyPairConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableKeyPairConfig
                && equalTo(0, (ImmutableKeyPairConfig) another);
    }

    private boolean equalTo(int synthetic, ImmutableKeyPairConfig another) {
        return algorithm.equals(another.algorithm)
                && publicKey.equals(another.publicKey)
                && Objects.equals(privateKey, another.privateKey);
    }

    /**
     * Computes a hash code from attributes: {@code algorithm}, {@code publicKey}, {@code privateKey}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + algorithm.hashCode();
        h += (h << 5) + publicKey.hashCode();
        h += (h << 5) + Objects.hashCode(privateKey);
        return h;
    }

    /**
     * Generates a string representation of this immutable instance.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("KeyPairConfig{");
        builder.append("algorithm=").append(algorithm);
        builder.append(", ");
        builder.append("publicKey=").append(publicKey);
        if (privateKey != null) {
            builder.append(", ");
            builder.append("privateKey=").append(privateKey);
        }
        return builder.append("}").toString();
    }

    /**
     * Builds an immutable {@code KeyPairConfig} from its deserialized JSON form.
     * @param json The values read from JSON
     * @return An immutable KeyPairConfig instance
     *
     * @deprecated
     * Exists only for Jackson binding; instances are constructed by {@link com.palantir.hooks.config.ImmutableKeyPairConfig.Builder}.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableKeyPairConfig fromJson(Json json) {
        ImmutableKeyPairConfig.Builder builder = ImmutableKeyPairConfig.builder();
        if (json.algorithm != null) {
            builder.algorithm(json.algorithm);
        }
        if (json.publicKey != null) {
            builder.publicKey(json.publicKey);
        }
        if (json.privateKey != null) {
            builder.privateKey(json.privateKey);
        }
        return (ImmutableKeyPairConfig) builder.build();
    }

    /**
     * Creates an immutable copy of a {@link KeyPairConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable KeyPairConfig instance
     */
    public static KeyPairConfig copyOf(KeyPairConfig instance) {
        if (instance instanceof ImmutableKeyPairConfig) {
            return instance;
        }
        return ImmutableKeyPairConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableKeyPairConfig ImmutableKeyPairConfig}.
     * @return A new ImmutableKeyPairConfig builder
     */
    public static ImmutableKeyPairConfig.Builder builder() {
        return new ImmutableKeyPairConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableKeyPairConfig ImmutableKeyPairConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "KeyPairConfig",
            generator = "Immutables"
    )
    public static final class Builder {
        private static final long INIT_BIT_ALGORITHM = 0x1L;
        private static final long INIT_BIT_PUBLIC_KEY = 0x2L;
        private long initBits = 0x3L;

        private String algorithm;
        private String publicKey;
        private String privateKey;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code KeyPairConfig} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(KeyPairConfig instance) {
            Objects.requireNonNull(instance, "instance");
            algorithm(instance.algorithm());
            publicKey(instance.publicKey());
            Optional<String> privateKeyOptional = instance.privateKey();
            if (privateKeyOptional.isPresent()) {
                privateKey(privateKeyOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link KeyPairConfig#algorithm() algorithm} attribute.
         * @param algorithm The value for algorithm 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("algorithm")
        @CanIgnoreReturnValue 
        public final Builder algorithm(String algorithm) {
            this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
            initBits &= ~INIT_BIT_ALGORITHM;
            return this;
        }

        /**
         * Initializes the value for the {@link KeyPairConfig#publicKey() publicKey} attribute.
         * @param publicKey The value for publicKey 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("public-key")
        @CanIgnoreReturnValue 
        public final Builder publicKey(String publicKey) {
            this.publicKey = Objects.requireNonNull(publicKey, "publicKey");
            initBits &= ~INIT_BIT_PUBLIC_KEY;
            return this;
        }

        /**
         * Initializes the optional value {@link KeyPairConfig#privateKey() privateKey} to privateKey.
         * @param privateKey The value for privateKey
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder privateKey(String privateKey) {
            this.privateKey = Objects.requireNonNull(privateKey, "privateKey");
            return this;
        }

        /**
         * Initializes the optional value {@link KeyPairConfig#privateKey() privateKey} to privateKey.
         * @param privateKey The value for privateKey
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("private-key")
        @CanIgnoreReturnValue 
        public final Builder privateKey(Optional<String> privateKey) {
            this.privateKey = privateKey.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableKeyPairConfig ImmutableKeyPairConfig}.
         * @return An immutable instance of KeyPairConfig
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public KeyPairConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableKeyPairConfig(algorithm, publicKey, privateKey);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ALGORITHM) != 0) attributes.add("algorithm");
            if ((initBits & INIT_BIT_PUBLIC_KEY) != 0) attributes.add("publicKey");
            return "Cannot build KeyPairConfig, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Holder for the values read from JSON before an immutable instance is built.
     * @deprecated
     * Exists only for Jackson binding; use {@code ImmutableKeyPairConfig.builder()} instead.
     */
    @Generated(
            from = "KeyPairConfig",
            generator = "Immutables"
    )
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends KeyPairConfig {
        String algorithm;
        String publicKey;
        Optional<String> privateKey = Optional.empty();
        @JsonProperty("algorithm")
        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }
        @JsonProperty("public-key")
        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
        @JsonProperty("private-key")
        public void setPrivateKey(Optional<String> privateKey) {
            this.privateKey = privateKey;
        }
        @Override
        public String algorithm() { throw new UnsupportedOperationException(); }
        @Override
        public String publicKey() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> privateKey() { throw new UnsupportedOperationException(); }
    }
}
