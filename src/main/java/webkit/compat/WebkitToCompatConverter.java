/*
 * Each pair of methods sends an object through the same boundary method in both directions: a
 * framework object goes in and a boundary InvocationHandler comes out, or a handler goes in and
 * the result is cast back to the framework type. The boundary comes from WebViewGlue.getConverter.
 */
package webkit.compat;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Converts framework WebView objects into the provider's boundary handlers and back.
 */
public class WebkitToCompatConverter {
    private final WebkitToCompatConverterBoundaryInterface boundary;

    WebkitToCompatConverter(WebkitToCompatConverterBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public InvocationHandler toBoundarySafeBrowsingResponse(SafeBrowsingResponse response) {
        return boundary.convertSafeBrowsingResponse(response);
    }

    public SafeBrowsingResponse toFrameworkSafeBrowsingResponse(InvocationHandler response) {
        // The cast assumes the provider returns a SafeBrowsingResponse when it is given a handler;
        // any other result throws ClassCastException.
        return (SafeBrowsingResponse) boundary.convertSafeBrowsingResponse(response);
    }

    public InvocationHandler toBoundaryWebResourceError(WebResourceError error) {
        return boundary.convertWebResourceError(error);
    }

    public WebResourceError toFrameworkWebResourceError(InvocationHandler error) {
        // The same cast assumption as above holds for WebResourceError.
        return (WebResourceError) boundary.convertWebResourceError(error);
    }
}
