package webkit;

/**
 * An error in loading a web resource, whichever WebView reports it.
 */
public abstract class WebResourceErrorWrapper {

    /**
     * ApiFeature gives framework API level 23 for both methods of this class.
     */
    public abstract CharSequence getDescription();

    public abstract int getErrorCode();
}
