/*
 * Registers consumers by event type, one of which throws and one of which collects, then publishes
 * events and checks which lists receive them. The executor factory given to build records each
 * consumer it is called for and returns a direct executor. Delivery therefore runs on the calling
 * thread, so the assertions right after publish already see the results.
 */
package com.palantir.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.util.concurrent.MoreExecutors;
import com.palantir.hooks.api.Event;
import com.palantir.hooks.api.EventConsumerBlocking;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SimpleEventPublisherTest {
    @Test
    void publishesToTheConsumersOfTheEventsTypeOnly() {
        List<Event> orders = new ArrayList<>();
        List<Event> users = new ArrayList<>();
        List<EventConsumerBlocking> executed = new ArrayList<>();
        // Registered ahead of orders::add, yet orders still receives the event, so this consumer's
        // exception does not stop delivery to the next one or reach publish.
        EventConsumerBlocking failing = event -> {
            throw new IllegalStateException("refused");
        };
        EventPublisher publisher = SimpleEventPublisher.builder()
                .register("order.created", failing, orders::add)
                .register(new EventsTest.Definition("user.created", 1), List.of(users::add))
                .build(consumer -> {
                    executed.add(consumer);
                    return MoreExecutors.newDirectExecutorService();
                });

        Event order = EventsTest.event("order.created");
        publisher.publish(order);
        // An event type with no registration is published without error and reaches neither list.
        publisher.publish(EventsTest.event("nobody.listens"));
        assertEquals(List.of(order), orders);
        assertEquals(List.of(), users);
        // After these two publishes, two consumers have reached the executor factory, while three
        // were registered.
        assertEquals(2, executed.size());

        Event user = EventsTest.event("user.created");
        publisher.publish(user);
        assertEquals(List.of(user), users);
        assertEquals(List.of(order), orders);
    }
}
