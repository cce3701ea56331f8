/*
 * Builds the intent that opens MraidActivity for a cached page, packing the file's directory and
 * path, the page name, a logging receiver, an optional action receiver with its ad and spot id,
 * and the launch mode. Console messages sent back under the logging result code are passed to the
 * logger on the main thread.
 */
package app.mraid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.File;
import java.util.ArrayList;

import net.nend.android.MraidLogLevel;
import net.nend.android.MraidResultType;
import net.nend.android.internal.ui.activities.mraid.MraidActivity;

import ad.callback.MraidLogger;

import ad.model.AdData;

public class MraidLauncher {

    File cacheFile;
    String pageName;
    ResultReceiver actionReceiver;
    /**
     * Stays TRIAL unless a subclass constructor replaces it.
     */
    LaunchMode mode = LaunchMode.TRIAL;
    private MraidLogger logger;

    /**
     * Bound to the main looper, so results posted here run on the UI thread.
     */
    private ResultReceiver loggingReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            // The result code is an index into logTypes, so code 0 selects LOGGING.
            MraidResultType type = logTypes.get(resultCode);
            switch (type) {
                case LOGGING:
                    if (logger != null) {
                        String logLevel = resultData.getString("console_message_level");
                        String message = resultData.getString(MraidResultType.LOGGING.toString());
                        final MraidLogLevel level;
                        // Only a level equal to ERROR's string form maps to ERROR; any other
                        // value, including a missing one, becomes LOG.
                        if (logLevel != null && logLevel.equals(MraidLogLevel.ERROR.toString())) {
                            level = MraidLogLevel.ERROR;
                        } else {
                            level = MraidLogLevel.LOG;
                        }
                        logger.onError(level, message);
                    }
                    break;
                default:
                    break;
            }
            super.onReceiveResult(resultCode, resultData);
        }
    };

    public enum LaunchMode  {
        NORMAL, TRIAL
    }

    public final static ArrayList<LaunchMode> modes = new ArrayList<LaunchMode>() {
        {
            add(LaunchMode.NORMAL);
            add(LaunchMode.TRIAL);
        }
    };

    /**
     * A type's position in this list is its result code.
     */
    final static ArrayList<MraidResultType> logTypes = new ArrayList<MraidResultType>() {
        {
            add(MraidResultType.LOGGING);
        }
    };

    /**
     * Sets the logger that receives the page's console messages.
     */
    public void setLogger(MraidLogger logger) {
        this.logger = logger;
    }

    <T extends AdData> Intent buildIntent(Context context, T nend2Ad, int spotId) {
        Intent intent = new Intent(context, MraidActivity.class);
        Bundle bundle = MraidActivity.createExtras(
                cacheFile.getParent(),
                cacheFile.getAbsolutePath(),
                pageName,
                loggingReceiver);
        // The ad and spot id are attached only together with a caller's action receiver.
        if (actionReceiver != null && nend2Ad != null) {
            bundle.putParcelable("mraid_action_receiver", actionReceiver);
            bundle.putParcelable("nend2Ad", nend2Ad);
            bundle.putInt("spotId", spotId);
        } else {
            // Without both, a receiver that ignores results fills the key, so the extras always
            // hold an action receiver.
            bundle.putParcelable("mraid_action_receiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                }
            });
            
        }
        // Sent as the ordinal, NORMAL 0 and TRIAL 1, so reordering the enum changes the value
        // sent.
        bundle.putInt("execution_type", mode.ordinal());
        intent.putExtras(bundle);
        return intent;
    }
}
