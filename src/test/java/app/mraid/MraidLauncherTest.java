/*
 * Tests CachedMraidLauncher and MraidActivity together under Robolectric. createIntent must target
 * MraidActivity and carry the ad, the spot id, the action receiver, execution type 0 and every key
 * of MraidActivity.createExtras. The started activity must show the page name taken from the
 * landing URL, load the file, and pass console messages to the launcher's logger. Each logger call
 * appends "type message" to logged, which the console test compares in order.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ad.model.AdData;
import app.resources.AdViewIds;
import net.nend.android.internal.ui.activities.mraid.MraidActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MraidLauncherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> logged = new ArrayList<>();

    private CachedMraidLauncher launcher(File page, ResultReceiver actionReceiver) {
        CachedMraidLauncher launcher = new CachedMraidLauncher(page,
                "https://example.com/ads/landing.html?x=1#top", actionReceiver);
        launcher.setLogger((type, message) -> logged.add(type + " " + message));
        return launcher;
    }

    private Activity start(File page) throws Exception {
        Files.write(page.toPath(), "<html><body>ad</body></html>".getBytes("UTF-8"));
        // Launching the activity needs no ad and no action receiver; the spot id is 0.
        Intent intent = launcher(page, null)
                .createIntent(RuntimeEnvironment.getApplication(), null, 0);
        return Robolectric.buildActivity(MraidActivity.class, intent).setup().get();
    }

    @Test
    public void createIntentCarriesTheAdAndTheActivitysValues() {
        File page = new File(folder.getRoot(), CachedMraidLauncher.indexFileName(42));
        AdData ad = new AdData();
        ResultReceiver receiver = new ResultReceiver(null);
        Intent intent = launcher(page, receiver)
                .createIntent(RuntimeEnvironment.getApplication(), ad, 7);
        assertEquals(MraidActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertSame(ad, extras.getParcelable("nend2Ad"));
        assertEquals(7, extras.getInt("spotId"));
        assertSame(receiver, extras.getParcelable("mraid_action_receiver"));
        assertEquals(0, extras.getInt("execution_type", -1));
        // The expected values use the page's folder as the base dir. The logging receiver is
        // passed as null here because the launcher supplies its own.
        Bundle values = MraidActivity.createExtras(folder.getRoot().getPath(), page.getPath(),
                "landing.html", null);
        // Every expected key must be present, but a key whose expected value is null (the logging
        // receiver) is checked for presence only.
        for (String key : values.keySet()) {
            assertNotNull(key, extras.get(key));
            if (values.get(key) != null) {
                assertEquals(key, values.get(key), extras.get(key));
            }
        }

        // Without an ad the nend2Ad extra is null, yet the action receiver is still passed on.
        extras = launcher(page, receiver)
                .createIntent(RuntimeEnvironment.getApplication(), null, 7).getExtras();
        assertNull(extras.getParcelable("nend2Ad"));
        assertNotNull(extras.getParcelable("mraid_action_receiver"));
    }

    @Test
    public void activityShowsThePageNameAndLoadsThePage() throws Exception {
        Activity activity = start(folder.newFile("42_mraid_index.html"));
        assertEquals("landing.html",
                ((TextView) activity.findViewById(AdViewIds.titleView)).getText().toString());
        WebView webView = activity.findViewById(AdViewIds.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("<html><body>ad</body></html>", loaded.data);
        assertEquals("file://" + folder.getRoot().getPath() + "/", loaded.baseUrl);
        // The page file exists, so the activity does not take its finish path.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void consoleMessagesReachTheLoggerAsErrorOrLog() throws Exception {
        Activity activity = start(folder.newFile("42_mraid_index.html"));
        WebView webView = activity.findViewById(AdViewIds.webView);
        for (ConsoleMessage.MessageLevel level : new ConsoleMessage.MessageLevel[] {
                ConsoleMessage.MessageLevel.ERROR, ConsoleMessage.MessageLevel.WARNING}) {
            shadowOf(webView).getWebChromeClient()
                    .onConsoleMessage(new ConsoleMessage(level.name(), "page.html", 1, level));
        }
        // Running the main looper lets any work posted there on the way to the logger finish
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // ERROR stays ERROR, while WARNING arrives as LOG.
        assertEquals(List.of("ERROR ERROR", "LOG WARNING"), logged);
    }
}
