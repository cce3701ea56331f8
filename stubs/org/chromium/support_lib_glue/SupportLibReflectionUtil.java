// Stand-in for the WebView provider's entry class, which Robolectric lacks. Its factory lists
// every feature that the library asks for, and its converter wraps a framework SafeBrowsingResponse
// or WebResourceError in a handler that forwards each call to it, and a handler in a framework
// object that forwards each call to the handler.
package org.chromium.support_lib_glue;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

import proxy.ProxyFactory;

public final class SupportLibReflectionUtil {

    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSupportedFeatures":
                    // A real provider reports the features of its installed WebView; this stub
                    // always lists these three, so no feature check against it ever fails.
                    return new String[] {"SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL",
                            "WEB_RESOURCE_ERROR_GET_DESCRIPTION", "WEB_RESOURCE_ERROR_GET_CODE"};
                case "getWebkitToCompatConverter":
                    return (InvocationHandler) SupportLibReflectionUtil::convert;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        };
    }

    private static Object convert(Object proxy, java.lang.reflect.Method method, Object[] args) {
        Object from = args[0];
        boolean safeBrowsing = method.getName().equals("convertSafeBrowsingResponse");
        if (!(from instanceof InvocationHandler)) {
            Class<?> type = safeBrowsing ? SafeBrowsingResponse.class : WebResourceError.class;
            return (InvocationHandler) (p, m, a) ->
                    type.getMethod(m.getName(), m.getParameterTypes()).invoke(from, a);
        }
        if (safeBrowsing) {
            SafeBrowsingResponseBoundaryInterface boundary =
                    ProxyFactory.createProxy(SafeBrowsingResponseBoundaryInterface.class,
                            (InvocationHandler) from);
            return new SafeBrowsingResponse() {
                @Override
                public void showInterstitial(boolean allowReporting) {
                    boundary.showInterstitial(allowReporting);
                }

                @Override
                public void proceed(boolean report) {
                    // Unlike a provider's converted response, which forwards all three calls, this
                    // one forwards only showInterstitial; proceed and backToSafety throw.
                    throw new UnsupportedOperationException("proceed");
                }

                @Override
                public void backToSafety(boolean report) {
                    throw new UnsupportedOperationException("backToSafety");
                }
            };
        }
        WebResourceErrorBoundaryInterface boundary =
                ProxyFactory.createProxy(WebResourceErrorBoundaryInterface.class,
                        (InvocationHandler) from);
        return new WebResourceError() {
            @Override
            public CharSequence getDescription() {
                return boundary.getDescription();
            }

            @Override
            public int getErrorCode() {
                return boundary.getErrorCode();
            }
        };
    }
}
