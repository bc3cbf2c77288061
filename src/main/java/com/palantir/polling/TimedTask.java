/*
 * Runs a runnable at a fixed interval measured from start to start, by subtracting each run's own
 * time from the interval.
 */
package com.palantir.polling;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;

public class TimedTask implements InfiniteLoopTask {

    private final Clock clock;
    private final Runnable runnable;
    private final Duration runInterval;

    public TimedTask(Clock clock, Duration runInterval, Runnable runnable) {
        this.clock = clock;
        this.runInterval = runInterval;
        this.runnable = runnable;
    }

    public static TimedTask create(Duration runInterval, Runnable runnable) {
        return new TimedTask(Clock.systemUTC(), runInterval, runnable);
    }

    @Override
    public NextRun doTask() {
        Instant start = clock.instant();

        runnable.run();

        Instant end = clock.instant();
        Duration durationToRun = Duration.between(start, end);

        // A run that takes as long as the interval or longer asks for an immediate rerun, so the
        // wait is never negative.
        if (durationToRun.compareTo(runInterval) >= 0) {
            return NextRun.immediate();
        }

        // With a 10 s interval and a run that took 3 s, the next run starts 7 s later.
        Duration nextRunDuration = runInterval.minus(durationToRun);
        return NextRun.of(nextRunDuration);
    }
}
