package app.dispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m4.r_2;
import q4.c_2;

/**
 * Stand-in for datatransport's Uploader (transport-runtime is not served), with the parts the
 * dispatch callbacks use: the event store (store), the clock and the client-health counters.
 */
public class BasketRepository {
    public final EventStore store = new EventStore();
    public final Clock clock = new Clock();
    public final Counters counters = new Counters();

    /** Events waiting for upload, and when each backend may be called next. */
    public static class EventStore {
        public final List<Object> pending = new ArrayList<>();
        public final Map<r_2, Long> nextCallTimes = new HashMap<>();

        /** recordSuccess: the events were uploaded, so they leave the store. */
        public synchronized void saveAll(Iterable<?> events) {
            for (Object event : events) {
                pending.remove(event);
            }
        }

        /** recordNextCallTime */
        public synchronized void put(r_2 context, long timestampMs) {
            nextCallTimes.put(context, timestampMs);
        }
    }

    public static class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }

    /** ClientHealthMetricsStore: dropped events counted per log source and reason. */
    public static class Counters {
        public final Map<String, Long> dropped = new HashMap<>();

        /** recordLogEventDropped */
        public synchronized void record(long count, c_2.a_2 reason, String logSource) {
            String key = logSource + "/" + reason.name();
            Long old = dropped.get(key);
            dropped.put(key, (old == null ? 0L : old) + count);
        }
    }
}
