/*
 * Accepts an encoded event for delivery; SimpleEventPublisher dispatches it by type.
 */
package com.palantir.hooks;

import com.palantir.hooks.api.Event;

public interface EventPublisher {
    void publish(Event event);
}
