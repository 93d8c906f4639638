/*
 * Application subclass that, on start, stores itself in a static field, configures the shared
 * ImageLoader singleton and then calls init on DemoHelper's singleton with itself. Other code
 * reaches it through getApp(), fetching the loader via getImagerLoader() and display options via
 * getOptions(), so these accessors only work after onCreate has run; before that getApp() returns
 * null.
 */
package com.fenronia.csjt.global;

import android.graphics.Bitmap;

import com.fenronia.csjt.im.DemoHelper;
import com.magic.cube.app.GlobalContext;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

import java.io.File;

public class MyApplication extends GlobalContext {
    static MyApplication mApp;
    ImageLoader mImagerLoader;
    DisplayImageOptions mOptions;



    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        initImageLoader();
        DemoHelper.getInstance().init(this);
    }

    // 初始化ImageLoader
    private void initImageLoader() {
        mImagerLoader = ImageLoader.getInstance();

        // The image folder sits inside the app's internal cache directory, and mkdirs also creates
        // any missing parent directories.
        String diskCachePathString = this.getCacheDir().getAbsolutePath()
                + File.separator + "imageCache";
        File cacheFile = new File(diskCachePathString);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // The memory cache gets one sixth of the heap limit; for example, a 192 MB max heap gives
        // 32 MB. The long result is cast to int, which fits any size under 2 GB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 6);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPoolSize(3) // number of threads
                .diskCache(new UnlimitedDiskCache(cacheFile)) // 磁盘缓存路径
                .diskCacheFileCount(200).memoryCacheSize(cacheSize) // 内存大小
                .build();
        mImagerLoader.init(config);

    }

    public static MyApplication getApp() {
        return mApp;
    }


    public ImageLoader getImagerLoader() {
        return mImagerLoader;
    }

    /**
     * Each call builds a fresh options object and overwrites mOptions, so the field only holds the
     * most recently built options; callers should use the returned value.
     */
    public DisplayImageOptions getOptions(BitmapDisplayer displayer) {
        mOptions =
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .displayer(
                                displayer).build();
        return mOptions;
    }

    /**
     * Same settings as the other overload, but with the library's default displayer.
     */
    public DisplayImageOptions getOptions() {
        mOptions =
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
        return mOptions;
    }


}
