// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

/** Writes path and query values as plain text; the endpoints here have none. */
public interface PlainSerDe {}
