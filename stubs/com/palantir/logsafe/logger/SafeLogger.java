/*
 * Stand-in for the maker's safe-logging SafeLogger, written from what InfiniteLoop calls; not the
 * published class. It hands the message and the arguments' values on to an SLF4J logger.
 */
package com.palantir.logsafe.logger;

import com.palantir.logsafe.SafeArg;

import org.slf4j.Logger;

/**
 * Logs a message with safe arguments through SLF4J.
 */
public final class SafeLogger {

    private final Logger delegate;

    SafeLogger(Logger delegate) {
        this.delegate = delegate;
    }

    public void debug(String message, SafeArg<?> arg1, SafeArg<?> arg2) {
        delegate.debug(message, arg1.value(), arg2.value());
    }

    public void error(String message, SafeArg<?> arg, Throwable throwable) {
        delegate.error(message, arg.value(), throwable);
    }
}
