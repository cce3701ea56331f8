package ad.callback;

/**
 * Ad view state management Observer.
 */
public interface AdStateObserver {

    /**
     * The ad was loaded successfully.
     *
     * @param adView {@link AdView}
     */
    void onLoadSuccess(AdView adView);

    /**
     * Failed to load the ad.
     *
     * @param adView {@link AdView}
     */
    void onLoadFailure(AdView adView);

    /**
     * The ad is shown.
     *
     * @param adView {@link AdView}
     */
    void onShow(AdView adView);

    /**
     * The ad is hidden.
     *
     * @param adView {@link AdView}
     */
    void onHide(AdView adView);

    /**
     * The ad was clicked.
     *
     * @param adView {@link AdView}
     */
    void onClick(AdView adView);

    /**
     * The user left the application.
     *
     * @param adView {@link AdView}
     */
    void onLeave(AdView adView);

    /**
     * An error occurred.
     *
     * @param adView {@link AdView}
     * @param errorCode error code
     */
    void onErrorCode(AdView adView, int errorCode);
}
