package webkit.compat;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The WebView provider's factory, as the library uses it.
 */
public interface ProviderFactory {

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    /**
     * These strings are matched against ApiFeature constant names.
     */
    String[] getSupportedFeatures();
}
