// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (not served by any registry).
package androidx.room;

/** Thrown by a query that must give one row (a Single) when it finds none. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
