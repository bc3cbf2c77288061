/*
 * Runs an InfiniteLoop on one scheduled executor and prints through a
 * NonBlockingThreadpoolConsumer on a second pool, so printing happens off the loop thread. It then
 * waits for both executors before printing the run total.
 */
package com.palantir.polling.example;

import com.palantir.polling.InfiniteLoop;
import com.palantir.polling.NextRun;
import com.palantir.polling.NonBlockingThreadpoolConsumer;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Polls three times, 200 ms apart, handing each result to a printer on a pool, then stops.
 */
public final class PollingExample {

    private PollingExample() {}

    public static void main(String[] args) throws InterruptedException {
        ScheduledExecutorService loopExecutor = Executors.newSingleThreadScheduledExecutor();
        ExecutorService printPool = Executors.newSingleThreadExecutor();
        // accept queues the print and returns, so the loop thread does not wait for output.
        Consumer<String> printer = new NonBlockingThreadpoolConsumer<>(System.out::println, printPool);
        AtomicInteger runs = new AtomicInteger();

        new InfiniteLoop(() -> {
            int run = runs.incrementAndGet();
            printer.accept("run " + run + " on " + Thread.currentThread().getName());
            // Runs 1 and 2 return 200 ms and run 3 returns stop, so runs ends at 3.
            return run < 3 ? NextRun.of(Duration.ofMillis(200)) : NextRun.stop();
        }, loopExecutor).start();

        // This waits up to 10 s for the loop executor to terminate, which the loop brings about
        // after stop.
        loopExecutor.awaitTermination(10, TimeUnit.SECONDS);
        // Shutting down and then waiting lets the queued prints finish before the final line.
        printPool.shutdown();
        printPool.awaitTermination(10, TimeUnit.SECONDS);
        System.out.println("loop stopped after " + runs.get() + " runs");
    }
}
