/*
 * Configures an MRAID launcher for a cached page in normal mode, builds its launch intent, and
 * names the index file stored for a hashed key.
 */
package app.mraid;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import java.io.File;

import ad.model.AdData;

public class CachedMraidLauncher extends MraidLauncher {

    /**
     * Intents built from this launcher carry the normal execution type instead of the base default
     * of trial.
     */
    public CachedMraidLauncher(File cacheFile, String pageName, ResultReceiver actionReceiver) {
        this.cacheFile = cacheFile;
        this.actionReceiver = actionReceiver;
        this.pageName = util.Strings.toPageName(pageName);
        this.mode = LaunchMode.NORMAL;
    }

    public static String indexFileName(long hashedKey) {
        return hashedKey + "_mraid_index.html";
    }

    public <T extends AdData> Intent createIntent(Context context, T nend2Ad, int spotId) {
        return buildIntent(context, nend2Ad, spotId);
    }
}
