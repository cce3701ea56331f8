/*
 * Event callbacks for an ad's load success, load failure, click and close.
 */
package ad.callback;

import java.util.EventListener;

public interface AdLifecycleListener extends EventListener
{

    public void onLoaded(AdView ad);

    public void onFailed(AdView ad);

    public void onClicked(AdView ad);

    public void onClosed(AdView ad);
}
