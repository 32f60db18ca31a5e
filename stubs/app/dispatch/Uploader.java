/*
 * Holds events only in memory, and recordSuccess just removes them from a list, unlike
 * datatransport, whose SQLite event store persists and deletes them.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m4.TransportContext;
import q4.LogEventDropped;

/**
 * Stand-in for datatransport's Uploader (transport-runtime is not served), with the parts the
 * dispatch callbacks use: the event store, the clock and the client-health metrics store.
 */
public class Uploader {
    public final EventStore eventStore = new EventStore();
    public final Clock clock = new Clock();
    public final ClientHealthMetricsStore clientHealthMetricsStore = new ClientHealthMetricsStore();

    /** Events waiting for upload, and when each backend may be called next. */
    public static class EventStore {
        public final List<Object> pending = new ArrayList<>();
        public final Map<TransportContext, Long> nextCallTimes = new HashMap<>();

        /** The events were uploaded, so they leave the store. */
        public synchronized void recordSuccess(Iterable<?> events) {
            for (Object event : events) {
                pending.remove(event);
            }
        }

        public synchronized void recordNextCallTime(TransportContext context, long timestampMs) {
            nextCallTimes.put(context, timestampMs);
        }
    }

    public static class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    /** Dropped events counted per log source and reason. */
    public static class ClientHealthMetricsStore {
        public final Map<String, Long> dropped = new HashMap<>();

        public synchronized void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
            String key = logSource + "/" + reason.name();
            Long old = dropped.get(key);
            dropped.put(key, (old == null ? 0L : old) + count);
        }
    }
}
