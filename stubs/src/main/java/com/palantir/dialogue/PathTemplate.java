// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.google.common.collect.ListMultimap;

/** The path of an endpoint below its service's URI; the endpoints here have no segments of their own. */
public final class PathTemplate {
    private PathTemplate() {}

    public static Builder builder() {
        return new Builder();
    }

    /** Adds this template's path to the URL: with no segments, the service's URI itself is the endpoint's. */
    public void fill(ListMultimap<String, String> params, UrlBuilder url) {}

    public static final class Builder {
        private Builder() {}

        public PathTemplate build() {
            return new PathTemplate();
        }
    }
}
