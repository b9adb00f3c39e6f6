// Stand-in for Palantir's conjure-java-runtime (com.palantir.conjure.java.runtime:conjure-java-jackson-serialization),
// which may not be used here: a plain Jackson mapper that also binds Optional.
package com.palantir.conjure.java.serialization;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;

public final class ObjectMappers {
    private ObjectMappers() {}

    public static ObjectMapper newServerObjectMapper() {
        return new ObjectMapper().registerModule(new Jdk8Module());
    }
}
