// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

/** A service's answer: its status code. */
public interface Response {
    int code();
}
