/*
 * Immutable value holding a key's algorithm name and key text, mapped to the JSON fields
 * "algorithm" and "public-key". Jackson reads and writes it through the generated package-private
 * implementation, and callers create instances through the public Builder.
 */
package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@JsonSerialize(as = ImmutablePublicKeyConfig.class)
@JsonDeserialize(as = ImmutablePublicKeyConfig.class)
@Value.Immutable
@Value.Style(visibility = Value.Style.ImplementationVisibility.PACKAGE, jdkOnly = true)
public abstract class PublicKeyConfig {
    @JsonProperty("algorithm")
    public abstract String getAlgorithm();
    @JsonProperty("public-key")
    public abstract String getPublicKey();

    public static Builder builder() {
        return new PublicKeyConfig.Builder();
    }

    /**
     * The generated implementation is package-private under this style, so this public subclass
     * lets code outside the package reach its builder.
     */
    public static final class Builder extends ImmutablePublicKeyConfig.Builder {}
}
