/*
 * Stand-in for the maker's safe-logging SafeLoggerFactory, written from what InfiniteLoop calls;
 * not the published class.
 */
package com.palantir.logsafe.logger;

import org.slf4j.LoggerFactory;

/**
 * Gives a SafeLogger backed by the SLF4J logger of a class.
 */
public final class SafeLoggerFactory {

    private SafeLoggerFactory() {}

    public static SafeLogger get(Class<?> clazz) {
        return new SafeLogger(LoggerFactory.getLogger(clazz));
    }
}
