/*
 * Integer view resource ids for the web view and the title view.
 */
package app.resources;

/**
 * View resource ids.
 */
public final class AdViewIds
{

    public static final int webView = 2131296271;

    public static final int titleView = 2131296258;
}
