/*
 * Tests AssetUtils against the bundled "square.png", which the test expects to be 4 by 2 pixels.
 * It checks that copyAsset overwrites an existing file with the asset's bytes, that loadBitmap
 * returns the image or null for a missing asset, and that loadScaledBitmap scales by half the
 * display density.
 */
package util.asset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copyAssetReplacesAnExistingFileWithTheAssetsBytes() throws Exception {
        File copy = folder.newFile("square.png");
        // The file is prefilled with 500 zero bytes, so the byte comparison shows that the old
        // contents are replaced, not kept or appended to.
        Files.write(copy.toPath(), new byte[500]);
        // The destination is the folder; the copy takes the asset's name, "square.png", inside it.
        AssetUtils.copyAsset(context, "square.png", folder.getRoot().getPath());
        try (InputStream asset = context.getAssets().open("square.png")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void loadBitmapGivesTheImageOrNullForAMissingAsset() {
        Bitmap image = AssetUtils.loadBitmap(context, "square.png");
        assertEquals(4, image.getWidth());
        assertEquals(2, image.getHeight());
        // A missing asset gives null instead of an exception.
        assertNull(AssetUtils.loadBitmap(context, "missing.png"));
    }

    @Test
    public void loadScaledBitmapScalesByHalfTheDensity() {
        // With density 3 the factor is 1.5, so 4 by 2 becomes 6 by 3.
        context.getResources().getDisplayMetrics().density = 3;
        Bitmap image = AssetUtils.loadScaledBitmap(context, "square.png");
        assertEquals(6, image.getWidth());
        assertEquals(3, image.getHeight());
    }
}
