package util.future;

final class FutureFactory
{
    /**
     * Runs the producer on a thread of its own and returns its future value.
     */
    static <T> FutureValue<T> create(function.Producer<? extends T> producer)
    {
        FutureValue<T> future = new FutureValue<T>(producer);
        // One new thread per call; get() blocks until the producer returns or throws.
        new Thread(future).start();
        return future;
    }
}
