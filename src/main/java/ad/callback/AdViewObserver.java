package ad.callback;

/**
 * Adds a generic event callback to the inherited ad state callbacks.
 */
public interface AdViewObserver extends AdStateObserver {

    /**
     * Notifies an event of the ad view.
     *
     * @param adView {@link AdView}
     * @param event the event
     */
    void onEvent(AdView adView, AdViewEvent event);
}
