/*
 * Chooses the executor on which SimpleEventPublisher runs each delivery to a consumer.
 */
package com.palantir.hooks;

import com.palantir.hooks.api.EventConsumerBlocking;

import java.util.concurrent.ExecutorService;

public interface ExecutorServiceFactory {
    ExecutorService getOrCreate(EventConsumerBlocking consumer);
}
