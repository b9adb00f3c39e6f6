/*
 * Routes each published event to the consumers registered for its type and runs every delivery as
 * its own task on an executor that the factory picks for each consumer. The Builder collects
 * registrations into a multimap that the built publisher reads on every publish call. A consumer's
 * failure is logged inside its task and never reaches the caller or the other consumers.
 */
package com.palantir.hooks;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.palantir.hooks.api.Event;
import com.palantir.hooks.api.EventConsumerBlocking;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SimpleEventPublisher implements EventPublisher {
    private static final Logger log = LoggerFactory.getLogger(SimpleEventPublisher.class);

    /**
     * Keyed by event type string; one type may map to several consumers, kept in registration
     * order with duplicates included, so a consumer registered twice receives each event twice.
     */
    private final Multimap<String, EventConsumerBlocking> eventConsumers;
    private final ExecutorServiceFactory executorServiceFactory;

    private SimpleEventPublisher(
            Multimap<String, EventConsumerBlocking> eventConsumers, ExecutorServiceFactory executorServiceFactory) {
        this.eventConsumers = eventConsumers;
        this.executorServiceFactory = executorServiceFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void publish(Event event) {
        String type = event.getType();
        Collection<EventConsumerBlocking> consumers = eventConsumers.get(type);
        // An unregistered type is logged and dropped, not treated as an error.
        if (consumers == null || consumers.isEmpty()) {
            log.info("No event consumers for event with type {}", type);
            return;
        }

        for (EventConsumerBlocking consumer : consumers) {
            // The executor is requested again for each consumer on every publish, so the factory
            // decides whether consumers share threads.
            ExecutorService executorService = executorServiceFactory.getOrCreate(consumer);
            // publish returns once the tasks are queued and does not wait for delivery; order
            // across consumers depends on their executors.
            executorService.execute(() -> {
                try {
                    consumer.transmit(event);
                } catch (Throwable t) {
                    log.warn(
                            "Failure while trying to notify handler of event. Reason {}",
                            t.getMessage(),
                            t);
                }
            });
        }
    }

    public static final class Builder {
        private Multimap<String, EventConsumerBlocking> eventConsumers = ArrayListMultimap.create();

        public Builder register(String type, EventConsumerBlocking... consumer) {
            eventConsumers.putAll(type, Arrays.asList(consumer));
            return this;
        }

        public Builder register(String type, Collection<EventConsumerBlocking> consumers) {
            eventConsumers.putAll(type, consumers);
            return this;
        }

        public Builder register(EventDefinition definition, EventConsumerBlocking... consumer) {
            return register(definition.type(), consumer);
        }

        public Builder register(EventDefinition definition, Collection<EventConsumerBlocking> consumers) {
            return register(definition.type(), consumers);
        }

        public SimpleEventPublisher build(ExecutorServiceFactory executorServiceFactory) {
            // The builder's own multimap is handed over, so registrations made after build also
            // reach the built publisher.
            return new SimpleEventPublisher(eventConsumers, executorServiceFactory);
        }
    }
}
