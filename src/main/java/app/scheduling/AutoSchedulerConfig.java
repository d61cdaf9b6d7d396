/*
 * SchedulerConfig implementation holding a non-null clock and a Priority-keyed map of values, with
 * value-based equality.
 */
package app.scheduling;

import com.google.android.datatransport.Priority;
import app.time.Clock;
import app.util.StringUtil;

import java.util.Map;

public final class AutoSchedulerConfig extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerValue> values;

    /**
     * Rejects a null clock first, then null values, each with a NullPointerException naming the
     * field.
     */
    public AutoSchedulerConfig(Clock clock, Map<Priority, SchedulerValue> values) {
        if(clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if(values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Map<Priority, SchedulerValue> getValues() {
        return values;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        // Accepts any SchedulerConfig, not just this class, comparing through the getters so other
        // implementations with equal clock and values match.
        if(o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both hashes with the same 1000003 XOR-and-multiply steps; equal clock and
        // values give equal hashes, matching equals.
        return ((clock.hashCode() ^ 1000003) * 1000003) ^ values.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtil.builder("SchedulerConfig{clock=").append(clock).append(", values=").append(values).append("}").toString();
    }
}
