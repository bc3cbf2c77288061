/*
 * Checks how TimedTask turns its run time, read from a Clock, into the delay before the next run.
 * It uses a fake clock whose reads are 3 s or 12 s apart, against a 10 s interval.
 */
package com.palantir.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

class TimedTaskTest {

    private static final Duration INTERVAL = Duration.ofSeconds(10);

    @Test
    void waitsTheIntervalLessTheRunTime() {
        AtomicBoolean ran = new AtomicBoolean();

        NextRun nextRun = new TimedTask(clockStepping(Duration.ofSeconds(3)), INTERVAL, () -> ran.set(true)).doTask();

        assertTrue(ran.get());
        // The expected 7 s is the 10 s interval less one 3 s clock step.
        assertEquals(NextRun.of(Duration.ofSeconds(7)), nextRun);
    }

    @Test
    void runLongerThanTheIntervalRunsNextAtOnce() {
        NextRun nextRun = new TimedTask(clockStepping(Duration.ofSeconds(12)), INTERVAL, () -> {}).doTask();

        // A 12 s step is longer than the 10 s interval, and the expected result is immediate
        // rather than a negative delay.
        assertEquals(NextRun.immediate(), nextRun);
    }

    /** A clock that moves on by the step each time it is read. */
    private static Clock clockStepping(Duration step) {
        return new Clock() {
            // The first read returns the epoch itself. With a 3 s step, later reads give 3 s, 6 s
            // and so on after it.
            private Instant now = Instant.EPOCH;

            @Override
            public Instant instant() {
                Instant read = now;
                now = now.plus(step);
                return read;
            }

            @Override
            public ZoneId getZone() {
                return ZoneOffset.UTC;
            }

            @Override
            public Clock withZone(ZoneId zone) {
                // Any call to withZone fails the test.
                throw new UnsupportedOperationException();
            }
        };
    }
}
