/*
 * Stand-in for the maker's safe-logging SafeArg, written from what InfiniteLoop calls; not the
 * published class.
 */
package com.palantir.logsafe;

/**
 * A log argument whose value is safe to log; SLF4J takes values alone, so the name is not kept.
 */
public final class SafeArg<T> {

    private final T value;

    private SafeArg(T value) {
        this.value = value;
    }

    /**
     * Name ignored; the published SafeArg keeps it.
     */
    public static <T> SafeArg<T> of(String name, T value) {
        return new SafeArg<>(value);
    }

    /** The value that fills the argument's {@code {}} placeholder. */
    public T value() {
        return value;
    }
}
