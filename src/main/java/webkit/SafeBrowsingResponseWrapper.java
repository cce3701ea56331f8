package webkit;

/**
 * The answer to a Safe Browsing hit, whichever WebView serves it.
 */
public abstract class SafeBrowsingResponseWrapper {

    /**
     * Shows the Safe Browsing interstitial, or goes on to the page when false.
     */
    public abstract void showInterstitial(boolean showInterstitial);
}
