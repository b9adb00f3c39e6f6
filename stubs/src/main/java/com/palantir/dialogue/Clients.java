// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;

public final class Clients {
    Clients() {}

    public EndpointChannel bind(Channel channel, Endpoint endpoint) {
        return request -> channel.execute(endpoint, request);
    }

    public <T> ListenableFuture<T> call(EndpointChannel channel, Request request, Deserializer<T> deserializer) {
        return Futures.transform(channel.execute(request), deserializer::deserialize, MoreExecutors.directExecutor());
    }

    /** Waits for the call and throws its failure. */
    public <T> T callBlocking(EndpointChannel channel, Request request, Deserializer<T> deserializer) {
        try {
            return Uninterruptibles.getUninterruptibly(call(channel, request, deserializer));
        } catch (ExecutionException e) {
            Throwables.throwIfUnchecked(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }
}
