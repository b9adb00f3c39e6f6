// Stand-in for Palantir's safe-logging (com.palantir.safe-logging:preconditions), which may not be used here.
package com.palantir.logsafe.exceptions;

public final class SafeRuntimeException extends RuntimeException {
    /**
     * The real one also takes args and a cause.
     */
    public SafeRuntimeException(String message) {
        super(message);
    }
}
