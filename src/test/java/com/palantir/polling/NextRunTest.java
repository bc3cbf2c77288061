/*
 * Checks NextRun's value behaviour: equality across its factories, the empty stop value, builder
 * merging and reading from JSON.
 */
package com.palantir.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class NextRunTest {

    @Test
    void ofMillisEqualsSameDuration() {
        NextRun fromMillis = NextRun.ofMillis(500);
        NextRun fromDuration = NextRun.of(Duration.ofMillis(500));

        assertEquals(fromDuration, fromMillis);
        assertEquals(fromDuration.hashCode(), fromMillis.hashCode());
    }

    @Test
    void stopHasNoDuration() {
        assertEquals(Optional.empty(), NextRun.stop().duration());
        assertEquals("NextRun{}", NextRun.stop().toString());
    }

    @Test
    void builderKeepsPresentDurationOverAbsentOne() {
        // from(stop) comes after duration(1 s), yet the test expects the 1 s to stay, since stop
        // has no duration to copy over it.
        NextRun nextRun = ImmutableNextRun.builder().duration(Duration.ofSeconds(1)).from(NextRun.stop()).build();

        assertEquals(NextRun.of(Duration.ofSeconds(1)), nextRun);
    }

    @Test
    void readsBareJsonNumberAsMillis() throws Exception {
        // A bare JSON number, not an object, is expected to read as milliseconds, so "500" gives
        // ofMillis(500).
        assertEquals(NextRun.ofMillis(500), new ObjectMapper().readValue("500", NextRun.class));
    }
}
