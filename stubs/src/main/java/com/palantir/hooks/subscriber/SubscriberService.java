// Stand-in for a subscribed service, which is another program: it listens on loopback on the port of its first
// argument, checks each POSTed event against the public key of the PublicKeyConfig file of its second argument,
// prints what it got, and answers 204 when the signature holds, 400 when not.
package com.palantir.hooks.subscriber;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.hooks.Events;
import com.palantir.hooks.api.Event;
import com.palantir.hooks.config.PublicKeyConfig;
import com.palantir.hooks.utils.KeyPairProviders;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.PublicKey;

public final class SubscriberService {
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();

    private SubscriberService() {}

    public static void main(String[] args) throws IOException {
        PublicKey publicKey =
                KeyPairProviders.getPublicKey(MAPPER.readValue(new File(args[1]), PublicKeyConfig.class));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Event event = MAPPER.readValue(exchange.getRequestBody(), Event.class);
            boolean valid = Events.verify(event, publicKey);
            System.out.printf("%s: type %s, version %d, fingerprint %s, signature %s, payload %s%n",
                    exchange.getRequestURI(), event.getType(), event.getVersion(), event.getFingerprint(),
                    valid ? "valid" : "INVALID", Events.deserializePayload(event, JsonNode.class));
            exchange.sendResponseHeaders(valid ? 204 : 400, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Subscriber listening on " + server.getAddress());
    }
}
