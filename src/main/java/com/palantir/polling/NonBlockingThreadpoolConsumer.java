package com.palantir.polling;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * A Consumer which hands each item to a synchronous consumer on the given thread pool without blocking the caller.
 */
public class NonBlockingThreadpoolConsumer<C> implements Consumer<C> {
    private final Consumer<C> synchronousConsumer;
    private final ExecutorService threadpool;

    public NonBlockingThreadpoolConsumer(Consumer<C> synchronousConsumer, ExecutorService threadpool) {
        this.synchronousConsumer = synchronousConsumer;
        this.threadpool = threadpool;
    }

    @Override
    public void accept(C command) {
        // The command is captured by the lambda, so the caller returns at once and any exception
        // surfaces on the pool thread, not in accept.
        threadpool.execute(() -> synchronousConsumer.accept(command));
    }
}
