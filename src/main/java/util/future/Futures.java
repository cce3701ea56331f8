/*
 * Creates a FutureValue from a producer by delegating to FutureFactory.create.
 */
package util.future;

public final class Futures
        extends FutureBase
{
    public static <T> FutureValue<T> of(function.Producer<? extends T> supplier)
    {
        return FutureFactory.create(supplier);
    }
}
