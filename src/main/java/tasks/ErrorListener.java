package tasks;

/** Releases what a finished unit of work held and hands the work on. */
public interface ErrorListener {
    Object release(Response response);
}
