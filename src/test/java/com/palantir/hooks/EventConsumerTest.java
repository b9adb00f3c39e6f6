/*
 * Starts a loopback HTTP server for each test and aims the blocking and async EventConsumer
 * clients at it through a dialogue channel. The server records each request's method, URI and
 * Content-Type and parses its body back into an Event. The shared status field sets what the
 * server answers, so one test follows a 204 through both clients and the other checks that a 500
 * reaches the caller as an exception.
 */
package com.palantir.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.api.config.service.ServiceConfiguration;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.dialogue.Channel;
import com.palantir.dialogue.ConjureRuntime;
import com.palantir.dialogue.HttpChannel;
import com.palantir.hooks.api.Event;
import com.palantir.hooks.api.EventConsumerAsync;
import com.palantir.hooks.api.EventConsumerBlocking;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventConsumerTest {
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();
    private final ConjureRuntime runtime = new ConjureRuntime();
    /**
     * Both lists are CopyOnWriteArrayList because the server's handler adds to them on the
     * HttpServer's own thread while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<Event> received = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread writes it and the handler thread reads it; 204 is a success
     * with no body.
     */
    private volatile int status = 204;
    private HttpServer server;
    private Channel channel;

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type"));
            received.add(MAPPER.readValue(exchange.getRequestBody(), Event.class));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // The service URI ends in /hooks, and the requests arrive as "POST /hooks", so the client
        // adds no path of its own.
        channel = HttpChannel.of(new ServiceConfiguration(
                List.of("http://127.0.0.1:" + server.getAddress().getPort() + "/hooks")));
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void postsTheSignedEventAsJson() throws Exception {
        Event event = EventsTest.event("order.created");
        EventConsumerBlocking.of(channel, runtime).transmit(event);
        // The timeout makes a hung async call fail the test instead of blocking it forever.
        EventConsumerAsync.of(channel, runtime).transmit(event).get(10, TimeUnit.SECONDS);
        assertEquals(List.of("POST /hooks application/json", "POST /hooks application/json"), requests);
        assertEquals(List.of(event, event), received);
        // Checking with EventsTest's public key shows the signature still holds after the JSON
        // round trip.
        assertTrue(Events.verify(received.get(0), EventsTest.KEYS.getPublic()));
    }

    @Test
    void refusalIsAnErrorForTheCaller() {
        // Set before any call, since the handler reads it anew for each request.
        status = 500;
        Event event = EventsTest.event("order.created");
        // The blocking client throws the IllegalStateException directly, while the async one wraps
        // it in an ExecutionException whose cause message must contain the status.
        assertThrows(IllegalStateException.class, () -> EventConsumerBlocking.of(channel, runtime).transmit(event));
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> EventConsumerAsync.of(channel, runtime).transmit(event).get(10, TimeUnit.SECONDS));
        assertTrue(e.getCause().getMessage().contains("500"), e.getCause().getMessage());
    }
}
