/*
 * Adapts a web resource error from either the platform WebResourceError or a WebView invocation
 * handler, so its description and error code can be read whichever side supplied it. Each
 * constructor stores one form, and getBoundaryError and getFrameworkError convert to the other
 * through the WebViewGlue converter on first need and cache the result. Both getters check
 * framework support first, then WebView support, and otherwise throw an unsupported-operation
 * exception.
 */
package webkit.compat;

import android.annotation.SuppressLint;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

import proxy.ProxyFactory;

/**
 * Compat implementation of {@link WebResourceError}.
 */
public class WebResourceErrorAdapter extends webkit.WebResourceErrorWrapper {

    /**
     * The chosen constructor sets one of these; the other is filled lazily and then reused.
     */
    private WebResourceError framework;
    private WebResourceErrorBoundaryInterface boundary;

    public WebResourceErrorAdapter(WebResourceError webResourceError) {
        framework = webResourceError;
    }

    public WebResourceErrorAdapter(InvocationHandler webResourceErrorBoundaryInterfaceInvoker) {
        boundary =
                ProxyFactory.createProxy(
                        WebResourceErrorBoundaryInterface.class,
                        webResourceErrorBoundaryInterfaceInvoker);
    }

    private WebResourceErrorBoundaryInterface getBoundaryError() {
        if (boundary == null) {
            // Wraps the converter's handler in a typed proxy so boundary calls dispatch through
            // it.
            boundary =
                    ProxyFactory.createProxy(
                            WebResourceErrorBoundaryInterface.class,
                            WebViewGlue.getConverter().toBoundaryWebResourceError(framework));
        }
        return boundary;
    }

    private WebResourceError getFrameworkError() {
        if (framework == null) {
            // Feeds the boundary proxy's handler to the converter to obtain the platform error.
            framework =
                    WebViewGlue.getConverter()
                            .toFrameworkWebResourceError(Proxy.getInvocationHandler(boundary));
        }
        return framework;
    }

    @SuppressLint("NewApi")
    @Override
    public CharSequence getDescription() {
        ApiFeature apiFeature = ApiFeature.forName("WEB_RESOURCE_ERROR_GET_DESCRIPTION");
        if (apiFeature.isSupportedByFramework()) {
            return getFrameworkError().getDescription();
        } else if (apiFeature.isSupportedByWebView()) {
            return getBoundaryError().getDescription();
        } else {
            throw ApiFeature.unsupportedOperation();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public int getErrorCode() {
        // Same selection order as getDescription, so where the framework supports it the boundary
        // proxy is never built here.
        ApiFeature apiFeature = ApiFeature.forName("WEB_RESOURCE_ERROR_GET_CODE");
        if (apiFeature.isSupportedByFramework()) {
            return getFrameworkError().getErrorCode();
        } else if (apiFeature.isSupportedByWebView()) {
            return getBoundaryError().getErrorCode();
        } else {
            throw ApiFeature.unsupportedOperation();
        }
    }
}
