package ad.callback;

/**
 * An event of an ad view, passed to {@link AdViewObserver#onEvent}.
 */
public interface AdViewEvent {
}
