// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import com.google.common.collect.ListMultimap;

public interface Endpoint {
    void renderPath(ListMultimap<String, String> params, UrlBuilder url);

    HttpMethod httpMethod();

    String serviceName();

    String endpointName();

    String version();
}
