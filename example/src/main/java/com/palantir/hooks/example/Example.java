/*
 * Binds the config file, builds an encoder from the configured key pair and the UTC clock, and
 * registers one blocking consumer per subscriber entry, each over an HTTP channel to that
 * subscriber's service. Events are then encoded and handed to the publisher, and the executors it
 * obtained are drained before main returns.
 */
package com.palantir.hooks.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.conjure.java.serialization.ObjectMappers;
import com.palantir.dialogue.ConjureRuntime;
import com.palantir.dialogue.HttpChannel;
import com.palantir.hooks.EventDefinition;
import com.palantir.hooks.EventEncoder;
import com.palantir.hooks.EventPublisher;
import com.palantir.hooks.Events;
import com.palantir.hooks.SimpleEventPublisher;
import com.palantir.hooks.api.EventConsumerBlocking;
import com.palantir.hooks.config.EventConfig;
import com.palantir.hooks.config.EventConsumerConfig;
import com.palantir.hooks.utils.KeyPairProviders;

import java.io.File;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The caller's part: reads an {@link EventConfig} file (the first argument), then signs and publishes one event
 * (version 1) for each TYPE and JSON payload pair of the other arguments to the subscribers of its type.
 */
public final class Example {
    /**
     * Used both to bind the config file and to parse each payload argument into a JSON tree.
     */
    private static final ObjectMapper MAPPER = ObjectMappers.newServerObjectMapper();

    private Example() {}

    record Definition(String type, int version) implements EventDefinition {}

    public static void main(String[] args) throws Exception {
        EventConfig config = MAPPER.readValue(new File(args[0]), EventConfig.class);
        EventEncoder encoder = Events.encoder(KeyPairProviders.fromConfig(config.key()), Clock.systemUTC());
        ConjureRuntime runtime = new ConjureRuntime();
        SimpleEventPublisher.Builder builder = SimpleEventPublisher.builder();
        for (EventConsumerConfig subscriber : config.eventSubscribers()) {
            builder.register(subscriber.eventType(),
                    EventConsumerBlocking.of(HttpChannel.of(subscriber.serviceConfiguration()), runtime));
        }
        // Each consumer gets one single-thread executor, created the first time the publisher asks
        // for it, so deliveries to one consumer run one at a time.
        Map<EventConsumerBlocking, ExecutorService> executors = new HashMap<>();
        EventPublisher publisher = builder.build(
                consumer -> executors.computeIfAbsent(consumer, unused -> Executors.newSingleThreadExecutor()));

        // Arguments after the config come in pairs: for ["cfg.json", "a", "{}", "b", "[1]"], i is
        // 1 then 3; a trailing unpaired argument fails i + 1 < length and is skipped.
        for (int i = 1; i + 1 < args.length; i += 2) {
            publisher.publish(encoder.encode(new Definition(args[i], 1), MAPPER.readTree(args[i + 1])));
        }
        // Shutdown lets already queued deliveries finish; each executor is then waited on for up
        // to one minute.
        for (ExecutorService executor : executors.values()) {
            executor.shutdown();
            executor.awaitTermination(1, TimeUnit.MINUTES);
        }
    }
}
