/*
 * Runs a task over and over on a scheduled executor, letting each run choose the delay before the
 * next one. start submits the first run, and each run then schedules itself again. An empty delay
 * or a thrown exception shuts down the whole executor that was passed in, so other work on it is
 * also no longer accepted.
 */
package com.palantir.polling;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class InfiniteLoop {

    private static final SafeLogger log = SafeLoggerFactory.get(InfiniteLoop.class);

    private final InfiniteLoopTask task;
    private final ScheduledExecutorService executorService;

    public InfiniteLoop(InfiniteLoopTask task, ScheduledExecutorService executorService) {
        this.task = task;
        this.executorService = executorService;
    }

    public void start() {
        Runnable runnable = () -> {
            log.debug(
                    "Starting {} on thread {}",
                    SafeArg.of("className", task.getClass().getSimpleName()),
                    SafeArg.of("threadName", Thread.currentThread().getName()));
            runAndScheduleNextRun();
        };

        executorService.execute(runnable);
    }

    private void runAndScheduleNextRun() {
        NextRun nextRun;
        try {
            nextRun = task.doTask();
        } catch (RuntimeException e) {
            // A failing run ends the loop as a stop does, and is logged rather than left unread in
            // the run's future.
            log.error(
                    "{} failed; stopping the loop",
                    SafeArg.of("className", task.getClass().getSimpleName()),
                    e);
            executorService.shutdown();
            throw e;
        }
        if (nextRun.duration().isPresent()) {
            // Sub-millisecond parts of the delay are dropped, so 2.7 ms waits 2 ms. A zero delay
            // reruns without waiting.
            executorService.schedule(
                    this::runAndScheduleNextRun,
                    nextRun.duration().get().toMillis(),
                    TimeUnit.MILLISECONDS);
        } else {
            executorService.shutdown();
        }
    }
}
