package ad.callback;

/**
 * Deprecated observer of the ad view.
 */
@Deprecated
public interface LegacyAdViewObserver extends AdViewObserver {

    /**
     * @param adView {@link AdView}
     */
    void onStart(AdView adView);

    /**
     * @param adView {@link AdView}
     */
    void onEnd(AdView adView);

    /**
     * @param adView {@link AdView}
     */
    void onCancel(AdView adView);
}
