// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.UncheckedIOException;

/** Writes request bodies as JSON and reads the service's answers. */
public final class BodySerDe {
    private final ObjectMapper mapper;

    BodySerDe(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public <T> Serializer<T> serializer(TypeMarker<T> type) {
        ObjectWriter writer = mapper.writerFor(mapper.constructType(type.getType()));
        return value -> {
            try {
                return new RequestBody(writer.writeValueAsBytes(value), "application/json");
            } catch (JsonProcessingException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    /** Accepts a 2xx answer, whose body is not read, and turns any other into an exception. */
    public Deserializer<Void> emptyBodyDeserializer() {
        return response -> {
            if (response.code() / 100 != 2) {
                throw new IllegalStateException("The service refused the request with status " + response.code());
            }
            return null;
        };
    }
}
