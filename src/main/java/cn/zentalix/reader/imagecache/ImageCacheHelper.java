package cn.zentalix.reader.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the image cache: one per url, named by the url's MD5.
 */
public class ImageCacheHelper {
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	/**
	 * The given folder, or the app's own cache folder when that one can't be made.
	 */
	static File cacheDir(String path) {
		File dir = new File(path);
		if (!dir.isDirectory() && !dir.mkdirs() && context != null)
			dir = new File(context.getCacheDir(), "imagecache");
		dir.mkdirs();
		return dir;
	}

	static File cacheFile(File dir, String url) {
		try {
			StringBuilder name = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8")))
				name.append(String.format("%02x", b & 0xff));
			return new File(dir, name.toString());
		} catch (NoSuchAlgorithmException | IOException e) {
			return new File(dir, String.valueOf(url.hashCode()));
		}
	}

	static Bitmap read(File file) {
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	static void write(File file, Bitmap bitmap) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			file.delete();
		}
	}
}
