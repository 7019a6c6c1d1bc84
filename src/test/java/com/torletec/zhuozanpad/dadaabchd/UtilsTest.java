/*
 * Checks three helpers from utils. Version name and code come from the manifest.
 * CustomNetworkImageView.getVolleyImage writes an image already in Volley's disk cache to external
 * storage. FileUtils.checkSDcard reports whether storage is mounted.
 */
package com.torletec.zhuozanpad.dadaabchd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.android.volley.Cache;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.DiskBasedCache;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.utils.CustomNetworkImageView;
import com.torletec.zhuozanpad.dadaabchd.utils.upload.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void versionInfoIsTheManifests() {
        assertEquals("1.0", Application.getAppVersionName(context));
        assertEquals(1, Application.getAppVersionCode(context));
    }

    @Test
    public void cachedImageIsWrittenByteForByteAndUncachedIsNotOnOneQueue() throws Exception {
        // The bytes include negative values and zero, so any text conversion on the way to the
        // file would show up as a mismatch.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', -1, 0, 127, -128};
        DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), "volley"));
        cache.initialize();
        Cache.Entry entry = new Cache.Entry();
        entry.data = image;
        cache.put("http://img.example/cached.png", entry);
        File icon = new File(Environment.getExternalStorageDirectory(), "12345.png");

        // An uncached URL must leave no file behind.
        new CustomNetworkImageView(context).getVolleyImage("http://img.example/other.png");
        assertFalse(icon.exists());
        // Counting NetworkDispatcher threads before and after the cached call shows that the
        // second call starts no new dispatchers.
        long dispatchers = volleyDispatchers();
        new CustomNetworkImageView(context).getVolleyImage("http://img.example/cached.png");
        assertEquals(dispatchers, volleyDispatchers());
        assertArrayEquals(image, Files.readAllBytes(icon.toPath()));
    }

    private static long volleyDispatchers() {
        // Threads are counted by type across the whole JVM, so dispatchers of queues made
        // elsewhere count too; only the difference matters.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void storageCheckAnswersBothStates() {
        // Here checkSDcard is true only when the state is MEDIA_MOUNTED. When storage is unmounted
        // it also shows a toast asking for a storage card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(FileUtils.checkSDcard(context));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(FileUtils.checkSDcard(context));
        assertEquals("请插入手机存储卡再使用本功能", ShadowToast.getTextOfLatestToast());
    }
}
