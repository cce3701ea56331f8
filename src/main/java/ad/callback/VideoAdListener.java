package ad.callback;

/**
 * Video playback callbacks; each one receives the ad whose video changed state.
 */
public interface VideoAdListener
{

    public void onVideoStart(net.nend.android.i_2 ad);

    public void onVideoComplete(net.nend.android.i_2 ad);

    public void onVideoError(net.nend.android.i_2 ad);

}
