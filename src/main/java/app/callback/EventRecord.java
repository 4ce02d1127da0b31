package app.callback;

import events.ErrorCode;

/** How many events of one source were dropped, and why. */
public final class EventRecord {
    public final String key;
    public final ErrorCode reason;
    public final long count;

    public EventRecord(String key, ErrorCode reason, long count) {
        this.key = key;
        this.reason = reason;
        this.count = count;
    }
}
