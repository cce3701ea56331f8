// Stand-in for the WebView boundary interface of the same name, which no registry here serves:
// only the members that this library calls. Each conversion takes a framework object to a boundary
// handler, or a boundary handler back to a framework object.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSafeBrowsingResponse(Object response);

    Object convertSafeBrowsingResponse(InvocationHandler response);

    InvocationHandler convertWebResourceError(Object error);

    Object convertWebResourceError(InvocationHandler error);
}
