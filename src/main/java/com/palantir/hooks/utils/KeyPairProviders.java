/*
 * Turns Base64 key text from configuration into Java key objects through a KeyFactory for the
 * named algorithm, reading public keys in X.509 form and private keys in PKCS#8 form. Checked
 * security errors come back as unchecked RuntimeExceptions.
 */
package com.palantir.hooks.utils;

import com.palantir.hooks.config.KeyPairConfig;
import com.palantir.hooks.config.PublicKeyConfig;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Optional;

public final class KeyPairProviders {
    private KeyPairProviders() {}

    public static KeyPair fromConfig(KeyPairConfig config) {
        return fromConfig(config.privateKey(), config.publicKey(), config.algorithm());
    }

    /**
     * The private key is optional; without it the pair holds null there, which is enough for
     * Events.verify but not for signing.
     */
    public static KeyPair fromConfig(Optional<String> privateKeyString, String publicKeyString, String algorithm) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            Optional<PrivateKey> privateKey = Optional.empty();
            if (privateKeyString.isPresent()) {
                // Uses the standard Base64 alphabet, unlike the URL-safe one in Events; malformed
                // text throws an IllegalArgumentException, which is not wrapped.
                KeySpec privateKs = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKeyString.get()));
                privateKey = Optional.of(keyFactory.generatePrivate(privateKs));
            }
            // This check runs after the private key is decoded, so a bad private key is reported
            // before an empty public one.
            if (publicKeyString.isEmpty()) {
                throw new SafeRuntimeException("Cannot decode empty public key");
            }
            KeySpec publicKs = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyString));
            return new KeyPair(keyFactory.generatePublic(publicKs), privateKey.orElse(null));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static PublicKey getPublicKey(PublicKeyConfig publicKeyConfig) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(publicKeyConfig.getAlgorithm());
            // Decodes the public key the same way fromConfig does.
            KeySpec publicKs = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyConfig.getPublicKey()));
            return keyFactory.generatePublic(publicKs);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
