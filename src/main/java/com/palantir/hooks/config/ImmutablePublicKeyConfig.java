package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(
        from = "PublicKeyConfig",
        generator = "Immutables"
)
final class ImmutablePublicKeyConfig extends PublicKeyConfig {
    private final String algorithm;
    private final String publicKey;

    private ImmutablePublicKeyConfig(
            String algorithm,
            String publicKey) {
        this.algorithm = algorithm;
        this.publicKey = publicKey;
    }

    /**
     * @return The value of the {@code algorithm} attribute
     */
    @JsonProperty("algorithm")
    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * @return The value of the {@code publicKey} attribute
     */
    @JsonProperty("public-key")
    @Override
    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PublicKeyConfig#getAlgorithm() algorithm} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for algorithm
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePublicKeyConfig withAlgorithm(String value) {
        String newValue = Objects.requireNonNull(value, "algorithm");
        if (this.algorithm.equals(newValue)) return this;
        return new ImmutablePublicKeyConfig(newValue, this.publicKey);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PublicKeyConfig#getPublicKey() publicKey} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for publicKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePublicKeyConfig withPublicKey(String value) {
        String newValue = Objects.requireNonNull(value, "publicKey");
        if (this.publicKey.equals(newValue)) return this;
        return new ImmutablePublicKeyConfig(this.algorithm, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutablePublicKeyConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePublicKeyConfig
                && equalTo(0, (ImmutablePublicKeyConfig) another);
    }

    private boolean equalTo(int synthetic, ImmutablePublicKeyConfig another) {
        return algorithm.equals(another.algorithm)
                && publicKey.equals(another.publicKey);
    }

    /**
     * Computes a hash code from attributes: {@code algorithm}, {@code publicKey}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + algorithm.hashCode();
        h += (h << 5) + publicKey.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code PublicKeyConfig} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "PublicKeyConfig{"
                + "algorithm=" + algorithm
                + ", publicKey=" + publicKey
                + "}";
    }

    /**
     * Builds an immutable {@code PublicKeyConfig} from its deserialized JSON form.
     * @param json The values read from JSON
     * @return An immutable PublicKeyConfig instance
     * @deprecated
     * Exists only for Jackson binding; instances are constructed by {@link PublicKeyConfig.Builder}.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutablePublicKeyConfig fromJson(Json json) {
        PublicKeyConfig.Builder builder = new PublicKeyConfig.Builder();
        if (json.algorithm != null) {
            builder.algorithm(json.algorithm);
        }
        if (json.publicKey != null) {
            builder.publicKey(json.publicKey);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link PublicKeyConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable PublicKeyConfig instance
     */
    public static ImmutablePublicKeyConfig copyOf(PublicKeyConfig instance) {
        if (instance instanceof ImmutablePublicKeyConfig) {
            return (ImmutablePublicKeyConfig) instance;
        }
        return new PublicKeyConfig.Builder()
                .from(instance)
                .build();
    }

    /**
     * Builds instances of type {@link ImmutablePublicKeyConfig ImmutablePublicKeyConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "PublicKeyConfig",
            generator = "Immutables"
    )
    public static class Builder {
        private static final long INIT_BIT_ALGORITHM = 0x1L;
        private static final long INIT_BIT_PUBLIC_KEY = 0x2L;
        private long initBits = 0x3L;

        private String algorithm;
        private String publicKey;

        public Builder() {
            if (!(this instanceof PublicKeyConfig.Builder)) {
                throw new UnsupportedOperationException("Use: new PublicKeyConfig.Builder()");
            }
        }

        /**
         * Fill a builder with attribute values from the provided {@code PublicKeyConfig} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PublicKeyConfig.Builder from(PublicKeyConfig instance) {
            Objects.requireNonNull(instance, "instance");
            algorithm(instance.getAlgorithm());
            publicKey(instance.getPublicKey());
            return (PublicKeyConfig.Builder) this;
        }

        /**
         * Initializes the value for the {@link PublicKeyConfig#getAlgorithm() algorithm} attribute.
         * @param algorithm The value for algorithm 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("algorithm")
        @CanIgnoreReturnValue
        public final PublicKeyConfig.Builder algorithm(String algorithm) {
            this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
            initBits &= ~INIT_BIT_ALGORITHM;
            return (PublicKeyConfig.Builder) this;
        }

        /**
         * Initializes the value for the {@link PublicKeyConfig#getPublicKey() publicKey} attribute.
         * @param publicKey The value for publicKey 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("public-key")
        @CanIgnoreReturnValue
        public final PublicKeyConfig.Builder publicKey(String publicKey) {
            this.publicKey = Objects.requireNonNull(publicKey, "publicKey");
            initBits &= ~INIT_BIT_PUBLIC_KEY;
            return (PublicKeyConfig.Builder) this;
        }

        /**
         * Builds a new {@link ImmutablePublicKeyConfig ImmutablePublicKeyConfig}.
         * @return An immutable instance of PublicKeyConfig
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutablePublicKeyConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePublicKeyConfig(algorithm, publicKey);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ALGORITHM) != 0) attributes.add("algorithm");
            if ((initBits & INIT_BIT_PUBLIC_KEY) != 0) attributes.add("publicKey");
            return "Cannot build PublicKeyConfig, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Holder for the values read from JSON before an immutable instance is built.
     * @deprecated
     * Exists only for Jackson binding; use {@code new PublicKeyConfig.Builder()} instead.
     */
    @Generated(
            from = "PublicKeyConfig",
            generator = "Immutables"
    )
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends PublicKeyConfig {
        String algorithm;
        String publicKey;
        @JsonProperty("algorithm")
        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }
        @JsonProperty("public-key")
        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
        @Override
        public String getAlgorithm() { throw new UnsupportedOperationException(); }
        @Override
        public String getPublicKey() { throw new UnsupportedOperationException(); }
    }
}
