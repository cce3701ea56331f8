/*
 * Callbacks for video start, completion and error on an ad.
 */
package ad.callback;

public interface VideoAdListener
{

    public void onVideoStart(AdView ad);

    public void onVideoComplete(AdView ad);

    public void onVideoError(AdView ad);

}
