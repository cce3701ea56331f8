// Stand-in for the WebView boundary interface of the same name, which no registry here serves:
// only the members that this library calls.
package org.chromium.support_lib_boundary;

public interface WebResourceErrorBoundaryInterface {
    CharSequence getDescription();

    int getErrorCode();
}
