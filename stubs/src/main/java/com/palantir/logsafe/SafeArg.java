// Stand-in for Palantir's safe-logging (com.palantir.safe-logging:safe-logging), which may not be used here.
package com.palantir.logsafe;

/**
 * Lacks the real getName and getValue.
 */
public final class SafeArg<T> {
    private final String name;
    private final T value;

    private SafeArg(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public static <T> SafeArg<T> of(String name, T value) {
        return new SafeArg<>(name, value);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
