/*
 * Checks that accept hands the item to the wrapped consumer on the pool and returns at once. It
 * also checks that a failure in the consumer does not reach the caller of accept.
 */
package com.palantir.polling;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class NonBlockingThreadpoolConsumerTest {

    /**
     * JUnit 5 makes a new test instance per test by default, so each test gets its own
     * single-thread pool.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    @Test
    void acceptReturnsWhileConsumerRunsOnPoolThread() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicReference<String> received = new AtomicReference<>();
        CompletableFuture<Thread> consumedOn = new CompletableFuture<>();
        NonBlockingThreadpoolConsumer<String> consumer = new NonBlockingThreadpoolConsumer<>(item -> {
            try {
                // This holds the pool thread, for at most 5 s, until the test counts down, so the
                // consumer cannot finish before the isDone check.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Catching InterruptedException clears the interrupt flag, so this sets it again.
                Thread.currentThread().interrupt();
            }
            received.set(item);
            consumedOn.complete(Thread.currentThread());
        }, pool);

        consumer.accept("item");

        // This passes only if accept returned while the consumer was still blocked on the latch.
        assertFalse(consumedOn.isDone());
        release.countDown();
        assertNotSame(Thread.currentThread(), consumedOn.get(5, TimeUnit.SECONDS));
        assertEquals("item", received.get());
    }

    @Test
    void consumerExceptionStaysOnPoolThread() {
        NonBlockingThreadpoolConsumer<String> consumer = new NonBlockingThreadpoolConsumer<>(item -> {
            throw new IllegalStateException("consumer failed");
        }, pool);

        // The test expects accept to return normally even though the consumer throws on the pool
        // thread.
        assertDoesNotThrow(() -> consumer.accept("item"));
    }
}
