/*
 * Callback receiving MRAID error messages tagged with a log level.
 */
package ad.callback;

public interface MraidLogger
{
    void onError(net.nend.android.MraidLogLevel errorType, String message);
}
