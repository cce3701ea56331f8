package util;

import android.net.Uri;

public final class Strings {

    /**
     * Gives the last segment of a path or URL without its query or fragment; for example,
     * "https://example.com/ads/landing.html?x=1" gives "landing.html". Null gives "".
     */
    public static String toPageName(String path) {
        if (path == null) {
            return "";
        }
        String segment = Uri.parse(path).getLastPathSegment();
        return segment != null ? segment : "";
    }
}
