/*
 * Adapts a WebView provider-factory boundary object to ProviderFactory, passing the feature list
 * straight through and wrapping the converter handler in a typed proxy.
 */
package webkit.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import proxy.ProxyFactory;

public class WebViewProviderFactoryAdapter implements ProviderFactory {
    WebViewProviderFactoryBoundaryInterface boundary;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Each call creates a new proxy around the handler that the boundary returns.
        return ProxyFactory.createProxy(
                WebkitToCompatConverterBoundaryInterface.class,
                boundary.getWebkitToCompatConverter());
    }

    @Override
    public String[] getSupportedFeatures() {
        return boundary.getSupportedFeatures();
    }
}
