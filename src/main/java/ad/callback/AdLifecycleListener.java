package ad.callback;

import java.util.EventListener;

/**
 * Lifecycle callbacks for a single ad; each one receives the ad concerned.
 */
public abstract interface AdLifecycleListener extends EventListener
{

    public abstract void onLoaded(AdView ad);

    public abstract void onFailed(AdView ad);

    public abstract void onClicked(AdView ad);

    public abstract void onClosed(AdView ad);
}
