/*
 * Pairs an event's type string with its version for encoding and routing.
 */
package com.palantir.hooks;

public interface EventDefinition {
    int version();

    String type();
}
