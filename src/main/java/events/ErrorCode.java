package events;

/** Why events were dropped. */
public enum ErrorCode {
    INVALID_PAYLOD
}
