// Stand-in for Palantir's conjure-lib (com.palantir.conjure.java:conjure-lib), which may not be used here.
package com.palantir.conjure.java.lib.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The HTTP method and path of a generated client's endpoint. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClientEndpoint {
    String method();

    String path();
}
