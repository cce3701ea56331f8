package webkit.compat;

import android.os.Build;

import java.util.Arrays;

/**
 * A WebView feature that the framework has from an API level on, and that the WebView provider may
 * have on older versions.
 */
public enum ApiFeature {
    SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL(27),
    WEB_RESOURCE_ERROR_GET_DESCRIPTION(23),
    WEB_RESOURCE_ERROR_GET_CODE(23);

    private final int frameworkApiLevel;

    ApiFeature(int frameworkApiLevel) {
        this.frameworkApiLevel = frameworkApiLevel;
    }

    public static ApiFeature forName(String name) {
        // An unknown name throws IllegalArgumentException, as valueOf does.
        return valueOf(name);
    }

    public boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= frameworkApiLevel;
    }

    public boolean isSupportedByWebView() {
        // Compares the constant's name with the provider's feature strings. The first call loads
        // the provider and throws IllegalStateException when there is none.
        return Arrays.asList(WebViewGlue.getFactory().getSupportedFeatures()).contains(name());
    }

    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException(
                "Neither the framework nor the WebView provider supports this method");
    }
}
