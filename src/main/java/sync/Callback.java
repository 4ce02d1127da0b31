package sync;

/** Work that runs while the event store is held. */
public interface Callback {
    Object flushEvents();
}
