/*
 * Sends a freshly generated RSA key pair through Base64 config strings and KeyPairProviders and
 * compares what comes back. It covers a full pair, a config with only a public key that yields a
 * null private key, a lookup from PublicKeyConfig, and the error for an empty public key.
 */
package com.palantir.hooks.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.hooks.config.KeyPairConfig;
import com.palantir.hooks.config.PublicKeyConfig;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class KeyPairProvidersTest {
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();

    @Test
    void readsKeysFromConfig() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // Base64 of each key's standard encoding (X.509 for the public key, PKCS#8 for the
        // private), the form these config strings carry.
        String pub = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String priv = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());

        KeyPair read = KeyPairProviders.fromConfig(MAPPER.readValue(
                "{\"algorithm\":\"RSA\",\"public-key\":\"" + pub + "\",\"private-key\":\"" + priv + "\"}",
                KeyPairConfig.class));
        // Key equality compares key contents, so this checks that decoding rebuilt the same key,
        // not the same object.
        assertEquals(keys.getPublic(), read.getPublic());
        assertEquals(keys.getPrivate(), read.getPrivate());

        KeyPair publicOnly = KeyPairProviders.fromConfig(
                MAPPER.readValue("{\"algorithm\":\"RSA\",\"public-key\":\"" + pub + "\"}", KeyPairConfig.class));
        assertEquals(keys.getPublic(), publicOnly.getPublic());
        // A config with no private-key entry still builds a pair, with a null private half.
        assertNull(publicOnly.getPrivate());

        assertEquals(keys.getPublic(), KeyPairProviders.getPublicKey(
                PublicKeyConfig.builder().algorithm("RSA").publicKey(pub).build()));
    }

    @Test
    void refusesEmptyPublicKey() {
        RuntimeException e = assertThrows(
                RuntimeException.class, () -> KeyPairProviders.fromConfig(Optional.empty(), "", "RSA"));
        assertEquals("Cannot decode empty public key", e.getMessage());
    }
}
