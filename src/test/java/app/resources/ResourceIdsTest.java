/*
 * Checks that the fixed resource id constants in AdColors and AdDrawables name the expected
 * resource type and entry in Robolectric's built resources. It also checks that the ad view layout
 * inflates with the title TextView and the WebView under the ids that MraidActivity looks up.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import ad.callback.AdColors;
import ad.callback.AdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyFixedIdResolvesInTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        // ids and names are parallel arrays; a new id needs its name at the same index.
        int[] ids = {AdColors.adBackgroundColor, AdColors.adTextColor, AdColors.adAccentColor,
                AdDrawables.dialogBackground, AdDrawables.dialogIcon,
                AdDrawables.closeButtonNormal, AdDrawables.closeButtonPressed};
        String[] names = {"color/ad_background_color", "color/ad_text_color",
                "color/ad_accent_color", "drawable/dialog_background", "drawable/dialog_icon",
                "drawable/close_button_normal", "drawable/close_button_pressed"};
        for (int i = 0; i < ids.length; i++) {
            // Each id is compared as "type/entry", for example "color/ad_background_color".
            assertEquals(names[i], resources.getResourceTypeName(ids[i]) + "/"
                    + resources.getResourceEntryName(ids[i]));
        }
        // The layout is inflated with no parent, which is enough to resolve its views by id.
        View view = LayoutInflater.from(context).inflate(AdLayout.layoutAdView, null);
        assertTrue(view.findViewById(AdViewIds.titleView) instanceof TextView);
        assertTrue(view.findViewById(AdViewIds.webView) instanceof WebView);
    }
}
