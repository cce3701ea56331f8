package util.future;

/**
 * Base class of {@link Futures}.
 */
public class FutureBase
{
}
