/*
 * Describes the single transmit endpoint to the Dialogue client runtime: a POST to the
 * EventConsumer service with an empty path template, carrying a version string taken from the
 * package manifest.
 */
package com.palantir.hooks.api;

import com.google.common.collect.ListMultimap;
import com.palantir.dialogue.Endpoint;
import com.palantir.dialogue.HttpMethod;
import com.palantir.dialogue.PathTemplate;
import com.palantir.dialogue.UrlBuilder;

import java.util.Optional;

enum DialogueEventConsumerEndpoints implements Endpoint {
    transmit {
        // The template has no segments, so filling it ignores params and adds nothing to the URL,
        // keeping the request on the channel's base path.
        private final PathTemplate pathTemplate = PathTemplate.builder().build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "EventConsumer";
        }

        @Override
        public String endpointName() {
            return "transmit";
        }

        @Override
        public String version() {
            return VERSION;
        }
    };

    /**
     * Read once when the enum class loads; when the manifest has no Implementation-Version the
     * value is null and 0.0.0 is reported instead.
     */
    private static final String VERSION =
            Optional.ofNullable(DialogueEventConsumerEndpoints.class.getPackage().getImplementationVersion())
                    .orElse("0.0.0");
}
