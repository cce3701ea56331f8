package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import ad.model.AdData;
import app.mraid.CachedMraidLauncher;
import app.resources.AdViewIds;
import net.nend.android.internal.ui.activities.mraid.MraidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part in an MRAID launch, with Robolectric as the host: caches a page, starts
 * MraidActivity on it and prints what it shows and what the logger receives. Run it with
 * {@code mvn -B test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void launchCachedMraidPage() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File page = new File(cache, CachedMraidLauncher.indexFileName(42));
        // Robolectric runs no script, so the console message is sent by hand further down.
        Files.write(page.toPath(),
                "<html><body><script>console.log('ready')</script></body></html>".getBytes("UTF-8"));

        CachedMraidLauncher launcher = new CachedMraidLauncher(page,
                "https://example.com/ads/landing.html?campaign=1", null);
        launcher.setLogger((type, message) -> System.out.println("logger: " + type + " " + message));
        // An empty AdData and spot 1 are enough; MraidActivity reads only the page extras.
        Intent intent = launcher.createIntent(RuntimeEnvironment.getApplication(), new AdData(), 1);
        Activity activity = Robolectric.buildActivity(MraidActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(AdViewIds.webView);
        System.out.println("title: " + ((TextView) activity.findViewById(AdViewIds.titleView)).getText());
        // Prints the cache folder as a file URL with a trailing slash.
        System.out.println("loaded: " + page + " with base URL "
                + shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);

        // The WebView's part: the page's console messages go to its chrome client.
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "mraid.js not found", "landing.html", 3, ConsoleMessage.MessageLevel.ERROR));
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "ready", "landing.html", 1, ConsoleMessage.MessageLevel.LOG));
        // Logger lines print only once the main looper runs the posted results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
