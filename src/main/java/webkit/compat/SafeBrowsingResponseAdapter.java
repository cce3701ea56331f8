/*
 * Wraps a safe-browsing response that may arrive either as the platform object or as a WebView
 * invocation handler, and converts it lazily to whichever form a call needs. Each constructor
 * fills one side, and the two getters build the other through the WebViewGlue converter on first
 * use and cache it. showInterstitial uses the platform object when the framework supports the
 * feature, otherwise the WebView boundary, and otherwise throws.
 */
package webkit.compat;

import android.annotation.SuppressLint;
import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

import proxy.ProxyFactory;

/**
 * Compat implementation of {@link webkit.SafeBrowsingResponseWrapper}.
 */
public class SafeBrowsingResponseAdapter extends webkit.SafeBrowsingResponseWrapper {

    /**
     * Each constructor sets one of these; the other stays null until its getter derives it.
     */
    private SafeBrowsingResponse framework;
    private SafeBrowsingResponseBoundaryInterface boundary;

    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        framework = safeBrowsingResponse;
    }

    public SafeBrowsingResponseAdapter(
            InvocationHandler safeBrowsingCallbackBoundaryInterfaceInvoker) {
        boundary =
                ProxyFactory.createProxy(
                        SafeBrowsingResponseBoundaryInterface.class,
                        safeBrowsingCallbackBoundaryInterfaceInvoker);
    }

    private SafeBrowsingResponseBoundaryInterface getBoundary() {
        if (boundary == null) {
            boundary =
                    ProxyFactory.createProxy(
                            SafeBrowsingResponseBoundaryInterface.class,
                            WebViewGlue.getConverter().toBoundarySafeBrowsingResponse(framework));
        }
        return boundary;
    }

    private SafeBrowsingResponse getFramework() {
        if (framework == null) {
            // Passes the boundary proxy's invocation handler to the converter to build the
            // platform object.
            framework =
                    WebViewGlue.getConverter()
                            .toFrameworkSafeBrowsingResponse(Proxy.getInvocationHandler(boundary));
        }
        return framework;
    }

    @SuppressLint("NewApi")
    @Override
    public void showInterstitial(boolean showInterstitial) {
        ApiFeature apiFeature =
                ApiFeature.forName(
                        "SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL");
        // Framework support is checked first, so the boundary is only created when the platform
        // lacks the feature.
        if (apiFeature.isSupportedByFramework()) {
            getFramework().showInterstitial(showInterstitial);
        } else if (apiFeature.isSupportedByWebView()) {
            getBoundary().showInterstitial(showInterstitial);
        } else {
            throw ApiFeature.unsupportedOperation();
        }
    }
}
