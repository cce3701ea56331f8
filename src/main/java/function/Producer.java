package function;

/**
 * Produces a value, and may fail doing so.
 */
public interface Producer<T> {
    /**
     * May throw any checked exception; FutureValue passes it on as the cause of get().
     */
    T produce() throws Exception;
}
