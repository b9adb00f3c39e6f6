// Stand-in for Palantir's safe-logging (com.palantir.safe-logging:preconditions), which may not be used here.
package com.palantir.logsafe;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
