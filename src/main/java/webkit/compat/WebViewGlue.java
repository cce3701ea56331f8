/*
 * Connects the library to the WebView provider. getFactory builds the factory the first time it is
 * called, by calling a static method on the provider's entry class, wrapping the InvocationHandler
 * it returns as a proxy of the boundary interface, and adapting that proxy. Later calls reuse the
 * cached factory, and each getConverter call wraps that factory's converter in a new
 * WebkitToCompatConverter.
 */
package webkit.compat;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import proxy.ProxyFactory;

/**
 * Where the library meets the WebView provider: its factory is taken once, by reflection, from the
 * provider's entry class.
 */
public final class WebViewGlue {
    private static final String PROVIDER_ENTRY = "org.chromium.support_lib_glue.SupportLibReflectionUtil";

    private static ProviderFactory factory;

    /**
     * It is synchronized so that two threads calling it first cannot both create a factory. After
     * a failure, factory stays null, so the next call tries again.
     */
    static synchronized ProviderFactory getFactory() {
        if (factory == null) {
            try {
                InvocationHandler handler = (InvocationHandler) Class.forName(PROVIDER_ENTRY)
                        .getMethod("createWebViewProviderFactory").invoke(null);
                factory = new WebViewProviderFactoryAdapter(ProxyFactory.createProxy(
                        WebViewProviderFactoryBoundaryInterface.class, handler));
            } catch (ReflectiveOperationException e) {
                // Class, method and access failures are all rethrown as one unchecked error.
                throw new IllegalStateException("No WebView provider", e);
            }
        }
        return factory;
    }

    public static WebkitToCompatConverter getConverter() {
        return new WebkitToCompatConverter(getFactory().getWebkitToCompatConverter());
    }
}
