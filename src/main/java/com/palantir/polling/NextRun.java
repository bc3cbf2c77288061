/*
 * Says when a looped task should run again: an empty duration means stop, and a present one is the
 * delay.
 */
package com.palantir.polling;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.time.Duration;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
public interface NextRun {

    @Value.Parameter
    Optional<Duration> duration();

    static NextRun stop() {
        return ImmutableNextRun.of(Optional.empty());
    }

    static NextRun immediate() {
        return ImmutableNextRun.of(Optional.of(Duration.ZERO));
    }

    /**
     * Lets Jackson build a value from a bare JSON number read as milliseconds, so 250 gives a 250
     * ms delay.
     */
    @JsonCreator
    static NextRun ofMillis(long millis) {
        return ImmutableNextRun.of(Optional.of(Duration.ofMillis(millis)));
    }

    static NextRun of(Duration duration) {
        return ImmutableNextRun.of(Optional.of(duration));
    }
}
