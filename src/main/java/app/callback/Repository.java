package app.callback;

/** The event store and the store that counts dropped events. */
public final class Repository {
    public final Object eventStore;
    public final Object droppedEventStore;

    public Repository(Object eventStore, Object droppedEventStore) {
        this.eventStore = eventStore;
        this.droppedEventStore = droppedEventStore;
    }
}
