// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import java.util.Optional;

public final class Request {
    private final Optional<RequestBody> body;

    private Request(Optional<RequestBody> body) {
        this.body = body;
    }

    public Optional<RequestBody> body() {
        return body;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets only a body, whereas dialogue's builder also sets headers and parameters.
     */
    public static final class Builder {
        private Optional<RequestBody> body = Optional.empty();

        private Builder() {}

        public Builder body(RequestBody value) {
            body = Optional.of(value);
            return this;
        }

        public Request build() {
            return new Request(body);
        }
    }
}
