/*
 * Adds an impression callback to the lifecycle ad-event callbacks.
 */
package ad.callback;

public interface AdActionListener extends AdLifecycleListener
{

    public void onImpression(AdView ad);
}
