/*
 * One unit of looped work. Its return value sets the next run's delay.
 */
package com.palantir.polling;

@FunctionalInterface
public interface InfiniteLoopTask {
    NextRun doTask();
}
