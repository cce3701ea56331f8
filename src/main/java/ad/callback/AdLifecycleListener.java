package ad.callback;

import java.util.EventListener;

/**
 * Lifecycle callbacks for a single ad; each one receives the ad concerned.
 */
public abstract interface AdLifecycleListener extends EventListener
{

    public abstract void onLoaded(net.nend.android.n_2 ad);

    public abstract void onFailed(net.nend.android.n_2 ad);

    public abstract void onClicked(net.nend.android.n_2 ad);

    public abstract void onClosed(net.nend.android.n_2 ad);
}
