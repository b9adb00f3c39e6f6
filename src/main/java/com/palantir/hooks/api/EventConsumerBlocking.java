/*
 * Builds a blocking client for the EventConsumer transmit call on top of the Dialogue runtime,
 * mirroring the asynchronous variant. The of overloads accept either a raw Channel, which is
 * adapted by binding each endpoint through the runtime, or an EndpointChannelFactory. The built
 * instance prepares its serializer, endpoint channel and empty-body deserializer once. Each
 * transmit serializes the event as the POST body and waits on the runtime until the exchange
 * finishes. Factory exposes the same construction to the DialogueService annotation.
 */
package com.palantir.hooks.api;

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

@DialogueService(EventConsumerBlocking.Factory.class)
public interface EventConsumerBlocking {
    @ClientEndpoint(method = "POST", path = "/")
    void transmit(Event event);

    static EventConsumerBlocking of(Channel _channel, ConjureRuntime _runtime) {
        // This reuses the channel directly when it can already produce endpoint channels.
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory) _channel, _runtime);
        }

        // The adapter defers binding until an endpoint is requested, which happens once, for
        // transmit, during construction below.
        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(Endpoint endpoint) {
                return _runtime.clients().bind(_channel, endpoint);
            }
        }, _runtime);
    }

    static EventConsumerBlocking of(EndpointChannelFactory _endpointChannelFactory, ConjureRuntime _runtime) {
        return new EventConsumerBlocking() {
            private final PlainSerDe _plainSerDe = _runtime.plainSerDe();
            private final Serializer<Event> transmitSerializer = _runtime.bodySerDe().serializer(new TypeMarker<Event>() {});
            // The transmit endpoint channel is fetched once here and shared by every call on this
            // client.
            private final EndpointChannel transmitChannel = _endpointChannelFactory.endpoint(DialogueEventConsumerEndpoints.transmit);
            // This deserializer expects no response body, which matches the void return of
            // transmit.
            private final Deserializer<Void> transmitDeserializer = _runtime.bodySerDe().emptyBodyDeserializer();

            @Override
            public void transmit(Event event) {
                Request.Builder _request = Request.builder();
                _request.body(transmitSerializer.serialize(event));
                // This blocks the calling thread until the response arrives. Call failures surface
                // as exceptions from here, and the Void result is discarded.
                _runtime.clients().callBlocking(transmitChannel, _request.build(), transmitDeserializer);
            }

            @Override
            public String toString() {
                return "EventConsumerBlocking{"
                        + "_endpointChannelFactory=" + _endpointChannelFactory
                        + ", runtime=" + _runtime
                        + '}';
            }
        };
    }

    @SuppressWarnings("ReturnValueIgnored")
    final class Factory implements DialogueServiceFactory<EventConsumerBlocking> {
        @Override
        public EventConsumerBlocking create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
            return EventConsumerBlocking.of(endpointChannelFactory, runtime);
        }
    }
}
