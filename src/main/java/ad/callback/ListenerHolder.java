/*
 * Mutable holder for one AdActionObserver, which may be replaced or left null.
 */
package ad.callback;

public class ListenerHolder {
    private AdActionObserver listener;

    public AdActionObserver getListener() {
        return listener;
    }

    public void setListener(AdActionObserver listener) {
        this.listener = listener;
    }
}
