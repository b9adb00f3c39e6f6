// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.google.common.util.concurrent.ListenableFuture;

/** Sends requests to one service. */
public interface Channel {
    ListenableFuture<Response> execute(Endpoint endpoint, Request request);
}
