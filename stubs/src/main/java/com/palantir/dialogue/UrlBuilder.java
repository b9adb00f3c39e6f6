// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import java.net.URI;

/** The URL of one request, starting at its service's URI, that the endpoint's path template fills. */
public final class UrlBuilder {
    private final URI base;

    UrlBuilder(URI base) {
        this.base = base;
    }

    URI build() {
        return base;
    }
}
