package tasks;

/** Told when a unit of background work has finished. */
public interface ResponseListener {
    void onResult(Response response);
}
