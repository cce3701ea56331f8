package util.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 内部アセットを利用するための便利メソッド群
 */
public class AssetUtils {

	/**
	 * <p>
	 * 内部アセットのコピーを行う.
	 * <p>
	 * Creates a copy of internal asset.
	 *
	 * @param context コンテキスト
	 * @param name ファイル名
	 * @param destination コピー先のディレクトリ
	 */
	public static void copyAsset(Context context, String name,
			String destination) {
		// Failures are not reported to the caller, and the copy simply stops.
		try (InputStream in = context.getResources().getAssets().open(name);
				// Passing false truncates the file, so an existing file at destination/name is
				// overwritten.
				FileOutputStream out = new FileOutputStream(
						new File(destination, name), false)) {
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = in.read(buffer)) >= 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			// ignore
		}
	}

	/**
	 * <p>
	 * 内部アセットを<tt>Bitmap</tt>オブジェクトとして読み込む.
	 * <p>
	 * Loads object of <tt>Bitmap</tt> as the internal asset.
	 *
	 * @param context コンテキスト
	 * @param name ファイル名
	 * @return 読み込んだ<tt>Bitmap</tt>オブジェクト
	 */
	public static Bitmap loadBitmap(Context context, String name) {
		try (InputStream in = context.getResources().getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A missing or unreadable asset yields null instead of an exception.
			return null;
		}
	}

	/**
	 * <p>
	 * 内部アセットをディスプレイの密度から計算された縮小率を考慮して<tt>Bitmap</tt>オブジェクトとして
	 * 読み込む.
	 *
	 * <p>
	 * Loads object of <tt>Bitmap</tt> as the internal asset, scaled by a factor
	 * that is calculated from the density of the display.
	 *
	 * @param context コンテキスト
	 * @param name ファイル名
	 * @return 読み込んだ<tt>Bitmap</tt>オブジェクト
	 */
	public static Bitmap loadScaledBitmap(Context context, String name) {
		Bitmap image = AssetUtils.loadBitmap(context, name);
		if (image == null) {
			return null;
		}
		float density = context.getResources().getDisplayMetrics().density;
		Matrix matrix = new Matrix();
		// Assets are scaled relative to density 2.0. On a density-3 display the scale is 1.5, and
		// on density 1 it is 0.5.
		float scale = density / 2;
		matrix.setScale(scale, scale);
		Bitmap scaledImage = Bitmap.createBitmap(image, 0, 0,
				image.getWidth(), image.getHeight(), matrix, true);
		// createBitmap can return the source itself when nothing changes, so only a distinct
		// original is recycled.
		if (image != scaledImage) {
			image.recycle();
		}
		return scaledImage;
	}
}
