package ad.callback;

/**
 * Deprecated observer of the ad state.
 */
@Deprecated
public interface LegacyAdStateObserver extends AdStateObserver {

    /**
     * @param adView {@link AdView}
     */
    void onLegacyLoad(AdView adView);

    /**
     * @param adView {@link AdView}
     */
    void onLegacyShow(AdView adView);

    /**
     * @param adView {@link AdView}
     */
    void onLegacyClose(AdView adView);
}
