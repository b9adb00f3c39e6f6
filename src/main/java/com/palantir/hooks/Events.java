/*
 * Signs events and checks them: encode turns a payload into JSON, stores it as unpadded URL-safe
 * Base64, adds the public key's fingerprint and signs the fields with the private key. verify
 * checks a stored signature with a public key, and deserializePayload reads the data back. Signing
 * and verifying agree because both pass the fields through the shared update helper.
 */
package com.palantir.hooks;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;
import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.hooks.api.Event;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.time.Clock;
import java.time.Instant;

public final class Events {
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();
    /**
     * URL-safe alphabet without '=' padding, so 4 bytes encode to 6 characters rather than 8.
     */
    private static final BaseEncoding BASE_ENCODING = BaseEncoding.base64Url().omitPadding();

    public static EventEncoder encoder(KeyPair keyPair, Clock clock) {
        return new EventEncoder(keyPair, clock);
    }

    public static Event encode(
            String type, int version, Instant dateTime, Object payload, PublicKey pub, PrivateKey key) {
        byte[] data;
        try {
            data = MAPPER.writeValueAsBytes(payload);
        } catch (JsonProcessingException e) {
            throw Throwables.propagate(e);
        }

        // The placeholder signature does no harm because update never reads that field; the return
        // then copies this draft with the real signature.
        Event preSignEvent = Event.builder()
                .type(type)
                .version(version)
                .datetime(dateTime.toString())
                .data(BASE_ENCODING.encode(data))
                .fingerprint(fingerprint(pub))
                .signature("")
                .build();

        return Event.builder().from(preSignEvent).signature(sign(preSignEvent, key)).build();
    }

    private static String sign(Event event, PrivateKey key) {
        try {
            // The algorithm follows the key type, so an RSA key yields SHA1withRSA; unsupported
            // pairings are rethrown as unchecked exceptions.
            Signature signature = Signature.getInstance("SHA1with" + key.getAlgorithm());
            signature.initSign(key);
            return BASE_ENCODING.encode(update(signature, event).sign());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Returns false on a mismatched signature; provider or key errors are thrown unchecked
     * instead.
     */
    public static boolean verify(Event event, PublicKey pub) {
        try {
            Signature signature = Signature.getInstance("SHA1with" + pub.getAlgorithm());
            signature.initVerify(pub);
            return update(signature, event).verify(BASE_ENCODING.decode(event.getSignature()));
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Feeds the type, the version as decimal text, the datetime, the raw decoded payload bytes and
     * the fingerprint, in this fixed order; any change here breaks verification of events signed
     * before it.
     */
    private static Signature update(Signature signature, Event event) throws SignatureException {
        signature.update(event.getType().getBytes(StandardCharsets.UTF_8));
        signature.update(String.valueOf(event.getVersion()).getBytes(StandardCharsets.UTF_8));
        signature.update(event.getDatetime().getBytes(StandardCharsets.UTF_8));
        signature.update(BASE_ENCODING.decode(event.getData()));
        signature.update(event.getFingerprint().getBytes(StandardCharsets.UTF_8));
        return signature;
    }

    /**
     * Reads the decoded JSON into dataClass without checking the signature; call verify first when
     * authenticity matters.
     */
    public static <T> T deserializePayload(Event event, Class<T> dataClass) {
        try {
            return MAPPER.readValue(BASE_ENCODING.decode(event.getData()), dataClass);
        } catch (IOException e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Lowercase hex of the MD5 of the key's encoded form, with a colon after every two characters:
     * 16 digest bytes give 47 characters.
     */
    public static String fingerprint(PublicKey pub) {
        return BaseEncoding.base16()
                .lowerCase()
                .withSeparator(":", 2)
                .encode(Hashing.md5().hashBytes(pub.getEncoded()).asBytes());
    }

    private Events() {}
}
