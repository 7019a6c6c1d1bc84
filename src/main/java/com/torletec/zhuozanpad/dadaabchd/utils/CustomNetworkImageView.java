/*
 * Extends Volley's NetworkImageView with getVolleyImage, which looks up a URL in the disk cache of
 * one request queue that all instances share. On a cache hit the cached response bytes are written
 * to a fixed-name PNG file at the root of external storage, and a later hit truncates and replaces
 * that file. On a miss it builds an ImageLoader on the same queue whose in-memory image cache
 * keeps nothing.
 */
package com.torletec.zhuozanpad.dadaabchd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;

public class CustomNetworkImageView extends NetworkImageView {
    private static final String TAG = "tag";
    private ImageLoader imageLoader;
    /**
     * The queue is static so all views and calls share one queue and its disk cache. It is created
     * lazily from the context of the first view that calls getVolleyImage.
     */
    private static RequestQueue mQueue;

    public CustomNetworkImageView(Context context) {
        super(context);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 检查Volley缓存：缓存存在时把图片写入存储卡文件，否则创建ImageLoader
     */
    public void getVolleyImage(String url) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(getContext());
        }
        Cache cache = mQueue.getCache();
        // Loads the cache index synchronously, so the get that follows can find entries stored in
        // earlier runs even before the queue's own background initialization finishes.
        cache.initialize();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                Log.e(TAG, "缓存存在");
                byte[] byteIcon = Base64.decode(Base64.encodeToString(entry.data, Base64.DEFAULT), Base64.DEFAULT);
                for (int i = 0; i < byteIcon.length; ++i) {
                    if (byteIcon[i] < 0) {
                        byteIcon[i] += 256;
                    }
                }
                File iconFile = new File(Environment.getExternalStorageDirectory(), "12345.png");
                FileOutputStream fos = new FileOutputStream(iconFile);
                if (!iconFile.exists()) {
                    iconFile.createNewFile();
                }
                fos.write(byteIcon);
                fos.close();
            } catch (Exception e) {
                // Failures such as unmounted or unwritable storage are only printed. The caller
                // gets no signal that the file was not saved.
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "缓存不存在");
            imageLoader = new ImageLoader(mQueue, new ImageLoader.ImageCache() {

                @Override
                public Bitmap getBitmap(String url) {
                    return null;
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {

                }

            });
        }
    }

}
