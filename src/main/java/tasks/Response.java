package tasks;

/** A finished unit of background work, handed to its listeners. */
public interface Response {
}
