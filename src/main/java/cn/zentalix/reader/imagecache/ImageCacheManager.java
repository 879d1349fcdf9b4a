/*
 * Process-wide singleton that puts remote images into ImageViews. loadImage tries get first, which
 * checks the LruCache and then the MD5-named disk file. On a miss it queues a Volley ImageRequest
 * through HttpHelper; put stores the response, and the image is shown only if the view still
 * carries the same url. The type given to init decides which layers get and put use, and nothing
 * is cached before init runs.
 */
package cn.zentalix.reader.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import cn.zentalix.reader.util.HttpHelper;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.io.File;

/**
 * Loads images (book covers) into views, through a memory cache, a disk cache, or both.
 */
public class ImageCacheManager {

	public enum ImageCacheType {
		MEMORY, DISK, COMPLEX
	}

	private static ImageCacheManager instance;
	private LruCache<String, Bitmap> memory;
	private File dir;
	/**
	 * MEMORY keeps no disk folder. DISK writes files but puts nothing into memory. COMPLEX uses
	 * both and copies disk hits into memory.
	 */
	private ImageCacheType type = ImageCacheType.MEMORY;

	public static synchronized ImageCacheManager getInstance() {
		if (instance == null)
			instance = new ImageCacheManager();
		return instance;
	}

	/**
	 * size is the memory cache's size in bytes.
	 */
	public void init(Context context, String path, int size, ImageCacheType type) {
		this.type = type;
		memory = new LruCache<String, Bitmap>(size) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Counts entries in bytes to match the byte limit from init, and the floor of 1
				// keeps an empty bitmap from counting as zero.
				return Math.max(value.getByteCount(), 1);
			}
		};
		dir = type == ImageCacheType.MEMORY ? null : ImageCacheHelper.cacheDir(path);
	}

	/**
	 * Shows the image of url in the view; a view reused for another url meanwhile is left alone.
	 * Requests carry tag, so that they can be cancelled together.
	 */
	public void loadImage(final String url, final ImageView view, Object tag) {
		// The url used as the tag marks which request the view now waits for, and the response
		// listener compares against it.
		view.setTag(url);
		Bitmap bitmap = get(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		// Clears the previous image, so a recycled view shows nothing while this url loads.
		view.setImageDrawable(null);
		ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap response) {
				put(url, response);
				if (url.equals(view.getTag()))
					view.setImageBitmap(response);
			}
		}, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		// cancel(tag) later drops all queued requests that carry this same tag object.
		request.setTag(tag);
		HttpHelper.add(request);
	}

	public void cancel(final Object tag) {
		HttpHelper.getQueue().cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				// Compared by identity, not equals: only requests given this exact object are
				// cancelled.
				return request.getTag() == tag;
			}
		});
	}

	private Bitmap get(String url) {
		Bitmap bitmap = memory == null ? null : memory.get(url);
		if (bitmap == null && dir != null) {
			bitmap = ImageCacheHelper.read(ImageCacheHelper.cacheFile(dir, url));
			if (bitmap != null && memory != null && type == ImageCacheType.COMPLEX)
				memory.put(url, bitmap);
		}
		return bitmap;
	}

	private void put(String url, Bitmap bitmap) {
		if (memory != null && type != ImageCacheType.DISK)
			memory.put(url, bitmap);
		if (dir != null)
			ImageCacheHelper.write(ImageCacheHelper.cacheFile(dir, url), bitmap);
	}
}
