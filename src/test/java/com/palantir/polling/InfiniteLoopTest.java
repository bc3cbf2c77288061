/*
 * Checks that InfiniteLoop runs its task on the given scheduled executor, keeps going while the
 * task returns a delay, and shuts the executor down once the task returns stop or throws. Each
 * test sees that shutdown through awaitTermination.
 */
package com.palantir.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class InfiniteLoopTest {

    @Test
    void runsOnExecutorUntilStopThenShutsExecutorDown() throws InterruptedException {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // Three runs are expected. Each run removes one entry, and the third entry, stop, ends the
        // loop.
        Queue<NextRun> nextRuns = new ArrayDeque<>(List.of(NextRun.immediate(), NextRun.ofMillis(5), NextRun.stop()));
        // This is copy-on-write because the executor thread adds to it and the test thread reads
        // it afterwards.
        List<Thread> runThreads = new CopyOnWriteArrayList<>();

        new InfiniteLoop(() -> {
            runThreads.add(Thread.currentThread());
            return nextRuns.remove();
        }, executor).start();

        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(3, runThreads.size());
        // Every run must happen on the executor's thread, never on the thread that called start.
        assertFalse(runThreads.contains(Thread.currentThread()));
    }

    @Test
    void failingRunStopsLoopAndShutsExecutorDown() throws InterruptedException {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Queue<NextRun> nextRuns = new ArrayDeque<>(List.of(NextRun.immediate()));

        // The first run returns immediate. The second run removes from the now empty deque, which
        // throws NoSuchElementException.
        new InfiniteLoop(nextRuns::remove, executor).start();

        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(nextRuns.isEmpty());
    }
}
