/*
 * Key pair configuration made of an algorithm name, a public key and an optional private key,
 * bound to JSON through ImmutableKeyPairConfig.
 */
package com.palantir.hooks.config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableKeyPairConfig.class)
@JsonDeserialize(as = ImmutableKeyPairConfig.class)
public abstract class KeyPairConfig {

    @JsonProperty("algorithm")
    public abstract String algorithm();

    @JsonProperty("public-key")
    public abstract String publicKey();

    /**
     * An absent or null private-key yields Optional.empty(), while algorithm and public-key must
     * be set or building fails.
     */
    @JsonProperty("private-key")
    public abstract Optional<String> privateKey();
}
