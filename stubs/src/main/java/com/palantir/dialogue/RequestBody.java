// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

public record RequestBody(byte[] content, String contentType) {}
