package com.palantir.polling;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;

@Generated(from = "NextRun", generator = "Immutables")
public final class ImmutableNextRun implements NextRun {

    private final Duration duration;

    private ImmutableNextRun(Optional<? extends Duration> duration) {
        this.duration = duration.orElse(null);
    }

    private ImmutableNextRun(ImmutableNextRun original, Duration duration) {
        this.duration = duration;
    }

    /** @return The value of the {@code duration} attribute */
    @Override
    public Optional<Duration> duration() {
        return Optional.ofNullable(duration);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link NextRun#duration() duration} attribute.
     * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for duration
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableNextRun withDuration(Duration value) {
        Duration newValue = Objects.requireNonNull(value, "duration");
        if (this.duration == newValue) return this;
        return new ImmutableNextRun(this, newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link NextRun#duration() duration} attribute.
     * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for duration
     * @return A modified copy of {@code this} object
     */
    public final ImmutableNextRun withDuration(Optional<? extends Duration> optional) {
        Duration value = optional.orElse(null);
        if (this.duration == value) return this;
        return new ImmutableNextRun(this, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableNextRun} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableNextRun
            && equalTo(0, (ImmutableNextRun) another);
    }

    private boolean equalTo(int synthetic, ImmutableNextRun another) {
        return Objects.equals(duration, another.duration);
    }

    /**
     * Computes a hash code from attributes: {@code duration}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(duration);
        return h;
    }

    /**
     * Prints the immutable value {@code NextRun} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NextRun{");
        if (duration != null) builder.append("duration=").append(duration);
        return builder.append("}").toString();
    }

    /**
     * Construct a new immutable {@code NextRun} instance.
     * @param duration The value for the {@code duration} attribute
     * @return An immutable NextRun instance
     */
    public static ImmutableNextRun of(Optional<? extends Duration> duration) {
        return new ImmutableNextRun(duration);
    }

    /**
     * Creates an immutable copy of a {@link NextRun} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable NextRun instance
     */
    public static ImmutableNextRun copyOf(NextRun instance) {
        if (instance instanceof ImmutableNextRun) {
            return (ImmutableNextRun) instance;
        }
        return ImmutableNextRun.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableNextRun ImmutableNextRun}.
     * <pre>
     * ImmutableNextRun.builder()
     *    .duration(java.time.Duration) // optional {@link NextRun#duration() duration}
     *    .build();
     * </pre>
     * @return A new ImmutableNextRun builder
     */
    public static ImmutableNextRun.Builder builder() {
        return new ImmutableNextRun.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableNextRun ImmutableNextRun}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "NextRun", generator = "Immutables")
    public static final class Builder {

        private Duration duration;

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code NextRun} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(NextRun instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<Duration> durationOptional = instance.duration();
            if (durationOptional.isPresent()) {
                duration(durationOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link NextRun#duration() duration} attribute.
         * @param duration The value for duration
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder duration(Duration duration) {
            this.duration = Objects.requireNonNull(duration, "duration");
            return this;
        }

        /**
         * Initializes the optional value {@link NextRun#duration() duration} to duration.
         * @param duration The value for duration
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder duration(Optional<? extends Duration> duration) {
            this.duration = duration.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableNextRun ImmutableNextRun}.
         * @return An immutable instance of NextRun
         */
        public ImmutableNextRun build() {
            return new ImmutableNextRun(null, duration);
        }
    }
}
