// Stand-in for Palantir's conjure-java-runtime-api (com.palantir.conjure.java.api:service-config), which may not be
// used here: the address of a subscribed service, bound from its config.
package com.palantir.conjure.java.api.config.service;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public record ServiceConfiguration(@JsonProperty("uris") List<String> uris) {}
