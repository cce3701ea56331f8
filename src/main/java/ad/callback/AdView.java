package ad.callback;

import android.app.Activity;

/**
 * An ad view identified by application and slot IDs. Its action observer is reached through
 * getListenerHolder, and state callbacks go to the observer passed to setObserver.
 */
public interface AdView {

    /**
     * Checks whether the ad is ready.
     *
     * @return true if ready
     */
    boolean isReady();

    /**
     * Gets the ad information instance.
     *
     * @return ad information instance
     */
    ad.model.AdData getAdInfo();

    /**
     * Sets the application ID.
     *
     * @param applicationId application ID
     */
    void setAppId(String applicationId);

    /**
     * Sets the slot ID.
     *
     * @param slotId slot ID
     */
    void setSlotId(String slotId);

    /**
     * Gets the holder of the action observer.
     *
     * @return the listener holder
     */
    ListenerHolder getListenerHolder();

    /**
     * Load the ad.
     */
    void load();

    /**
     * Sets the observer.
     *
     * @param observer observer to receive the callbacks
     */
    void setObserver(AdStateObserver observer);

    /**
     * Turn off the ad.
     */
    void destroy();

    /**
     * Binds this view to the given Activity.
     */
    void attachActivity(Activity activity);
}
