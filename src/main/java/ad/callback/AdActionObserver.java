/*
 * Callbacks for an ad view being opened, dismissed, or leaving the app.
 */
package ad.callback;

public interface AdActionObserver {
  void onOpened(AdView adView);
  
  void onDismissed(AdView adView);
  
  void onLeftApp(AdView adView);
}
