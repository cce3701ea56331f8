package util.future;

import java.util.concurrent.FutureTask;

/**
 * The future value of a producer: get() gives what it produced, or throws ExecutionException with
 * the producer's failure as the cause.
 */
public class FutureValue<T>
        extends FutureTask<T>
{
    FutureValue(function.Producer<? extends T> producer)
    {
        // The producer becomes a Callable, so its checked exceptions reach get().
        super(producer::produce);
    }
}
