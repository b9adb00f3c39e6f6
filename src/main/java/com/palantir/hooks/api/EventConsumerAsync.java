/*
 * Builds an asynchronous client for the EventConsumer transmit call on top of the Dialogue
 * runtime. Callers hand a Channel or an EndpointChannelFactory to of, and a plain channel is
 * wrapped so that each endpoint is bound through the runtime's clients. The returned instance sets
 * up its serializer, endpoint channel and empty-body deserializer once. Each transmit call then
 * serializes the event into the request body and passes it to the runtime, returning a future with
 * no value. Factory lets the DialogueService annotation name a creator that delegates to the same
 * of method.
 */
package com.palantir.hooks.api;

import com.google.common.util.concurrent.ListenableFuture;
import com.palantir.conjure.java.lib.internal.ClientEndpoint;
import com.palantir.dialogue.Channel;
import com.palantir.dialogue.ConjureRuntime;
import com.palantir.dialogue.Deserializer;
import com.palantir.dialogue.DialogueService;
import com.palantir.dialogue.DialogueServiceFactory;
import com.palantir.dialogue.Endpoint;
import com.palantir.dialogue.EndpointChannel;
import com.palantir.dialogue.EndpointChannelFactory;
import com.palantir.dialogue.PlainSerDe;
import com.palantir.dialogue.Request;
import com.palantir.dialogue.Serializer;
import com.palantir.dialogue.TypeMarker;

@DialogueService(EventConsumerAsync.Factory.class)
public interface EventConsumerAsync {
    @ClientEndpoint(method = "POST", path = "/")
    ListenableFuture<Void> transmit(Event event);

    static EventConsumerAsync of(Channel _channel, ConjureRuntime _runtime) {
        // A channel that already hands out per-endpoint channels is used as-is, skipping the bind
        // wrapper.
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory) _channel, _runtime);
        }

        // Otherwise every endpoint lookup binds that one shared channel to the endpoint through
        // the runtime.
        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(Endpoint endpoint) {
                return _runtime.clients().bind(_channel, endpoint);
            }
        }, _runtime);
    }

    static EventConsumerAsync of(EndpointChannelFactory _endpointChannelFactory, ConjureRuntime _runtime) {
        return new EventConsumerAsync() {
            private final PlainSerDe _plainSerDe = _runtime.plainSerDe();
            private final Serializer<Event> transmitSerializer = _runtime.bodySerDe().serializer(new TypeMarker<Event>() {});
            // The endpoint channel is resolved once, when the client is built, so the factory is
            // asked for transmit only here and not on every call.
            private final EndpointChannel transmitChannel = _endpointChannelFactory.endpoint(DialogueEventConsumerEndpoints.transmit);
            // The server replies with no body, so the result carries no data and the future's
            // value is Void.
            private final Deserializer<Void> transmitDeserializer = _runtime.bodySerDe().emptyBodyDeserializer();

            @Override
            public ListenableFuture<Void> transmit(Event event) {
                Request.Builder _request = Request.builder();
                _request.body(transmitSerializer.serialize(event));
                // This does not wait for the response: the future completes once the response is
                // handled, or fails with the call's error.
                return _runtime.clients().call(transmitChannel, _request.build(), transmitDeserializer);
            }

            @Override
            public String toString() {
                return "EventConsumerAsync{"
                        + "_endpointChannelFactory=" + _endpointChannelFactory
                        + ", runtime=" + _runtime
                        + '}';
            }
        };
    }

    @SuppressWarnings("ReturnValueIgnored")
    final class Factory implements DialogueServiceFactory<EventConsumerAsync> {
        @Override
        public EventConsumerAsync create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
            return EventConsumerAsync.of(endpointChannelFactory, runtime);
        }
    }
}
