// Stand-in for Palantir's safe-logging (com.palantir.safe-logging:preconditions), which may not be used here.
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.SafeArg;

import java.util.Arrays;

/**
 * Lacks the real getLogMessage and getArgs.
 */
public final class SafeIllegalArgumentException extends IllegalArgumentException {
    public SafeIllegalArgumentException(String message, SafeArg<?>... args) {
        super(args.length == 0 ? message : message + ": " + Arrays.toString(args));
    }
}
