/*
 * Loads a cached HTML page into a WebView, shows the page name above it, and forwards the page's
 * console messages to a ResultReceiver. createExtras and onCreate share the four key constants, so
 * the keys must match on both sides. onCreate reads the extras, fills the title view, sets up the
 * WebView and a chrome client that packs each console message's level and text into a Bundle sent
 * with result code 0, then reads the whole file and loads it under a file base URL. A missing file
 * ends the activity instead.
 */
package net.nend.android.internal.ui.activities.mraid;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import ad.callback.AdLayout;
import app.resources.AdViewIds;
import net.nend.android.MraidResultType;

/**
 * Shows a cached MRAID page under its name and sends the page's console messages to the logging
 * receiver.
 */
public class MraidActivity extends Activity {

    /**
     * Each key is written by createExtras and read by onCreate; changing a key on one side only
     * makes the lookup return null.
     */
    private static final String BASE_DIR = "base_dir";
    private static final String FILE_PATH = "file_path";
    private static final String PAGE_NAME = "page_name";
    private static final String LOGGING_RECEIVER = "logging_receiver";

    /**
     * Returns the extras that start this activity on the page at filePath, whose relative links
     * resolve in baseDir.
     */
    public static Bundle createExtras(String baseDir, String filePath, String pageName,
            ResultReceiver loggingReceiver) {
        Bundle bundle = new Bundle();
        bundle.putString(BASE_DIR, baseDir);
        bundle.putString(FILE_PATH, filePath);
        bundle.putString(PAGE_NAME, pageName);
        bundle.putParcelable(LOGGING_RECEIVER, loggingReceiver);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The receiver is captured by the chrome client below, so every console message of this
        // page goes to the receiver that came with the intent.
        final ResultReceiver loggingReceiver = extras.getParcelable(LOGGING_RECEIVER);
        // The layout must be set before the findViewById calls, or they find no views.
        setContentView(AdLayout.layoutAdView);
        ((TextView) findViewById(AdViewIds.titleView)).setText(extras.getString(PAGE_NAME));
        WebView webView = findViewById(AdViewIds.webView);
        // JavaScript runs the page's scripts; file access lets the page load files relative to the
        // file base URL set below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Result code 0 is LOGGING's index in MraidLauncher.logTypes.
                Bundle message = new Bundle();
                // The level travels as its enum name, for example "ERROR" or "WARNING", next to
                // the message text under the LOGGING key.
                message.putString("console_message_level", consoleMessage.messageLevel().name());
                message.putString(MraidResultType.LOGGING.toString(), consoleMessage.message());
                loggingReceiver.send(0, message);
                // Returning true tells the WebView that the message is handled here.
                return true;
            }
        });
        // The "\A" delimiter makes the whole file a single token; an empty file has no token and
        // loads "". The try block closes the scanner on both paths.
        try (Scanner page = new Scanner(new File(extras.getString(FILE_PATH)), "UTF-8")) {
            webView.loadDataWithBaseURL(Uri.fromFile(new File(extras.getString(BASE_DIR))) + "/",
                    page.useDelimiter("\\A").hasNext() ? page.next() : "", "text/html", "UTF-8",
                    null);
        } catch (FileNotFoundException e) {
            // With no file to show, the activity finishes and nothing is sent to the receiver.
            finish();
        }
    }
}
