/*
 * Acts as the application delegate that Tinker runs. onCreate stores this instance in a static
 * field, then sets up the context holder, image loader, xUtils, IM helper, analytics scenario and
 * OpenInstall in that order. Other code reaches the shared ImageLoader and display options through
 * the static getApplicationLike, which returns null until onCreate has run. Each getOptions call
 * builds fresh options with memory and disk caching, stores them in mOptions and returns them.
 */
package com.fenronia.csjt.base;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fenronia.csjt.im.DemoHelper;
import com.fm.openinstall.OpenInstall;
import com.magic.cube.app.GlobalContext;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

import java.io.File;

/**
 * The real application, run by Tinker's SampleApplication shell: sets up the image loader,
 * xUtils, the IM helper, analytics and OpenInstall, and exposes itself and the Application
 * statically.
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    /**
     * Package-private static instance, assigned in onCreate and read by the static getters.
     */
    static SampleApplicationLike applicationLike;
    ImageLoader mImagerLoader;
    /**
     * Overwritten by every getOptions call, so it holds only the options built last.
     */
    DisplayImageOptions mOptions;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the inits below can already call the static getters.
        applicationLike = this;
        Application application = getApplication();
        GlobalContext.setContext(application);
        // Must run before any adapter calls displayImage, since Universal Image Loader refuses to
        // load before init.
        initImageLoader();
        x.Ext.init(application);
        DemoHelper.getInstance().init(application);
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        OpenInstall.init(application);
    }

    // 初始化ImageLoader
    private void initImageLoader() {
        mImagerLoader = ImageLoader.getInstance();

        // Pictures are cached in an imageCache folder inside the app's private cache directory.
        File cacheFile = new File(getApplication().getCacheDir().getAbsolutePath()
                + File.separator + "imageCache");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // Memory cache is one sixth of the heap limit.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 6);
        // Three loader threads are used. For example, a 192 MB heap limit gives a 32 MB memory
        // cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplication().getApplicationContext()).threadPoolSize(3)
                .diskCache(new UnlimitedDiskCache(cacheFile))
                .diskCacheFileCount(200).memoryCacheSize(cacheSize)
                .build();
        mImagerLoader.init(config);
    }

    public static SampleApplicationLike getApplicationLike() {
        return applicationLike;
    }

    /**
     * The Application this delegate runs in.
     */
    public static Application getInstance() {
        // Returns null before onCreate has stored the instance.
        return applicationLike == null ? null : applicationLike.getApplication();
    }

    public ImageLoader getImagerLoader() {
        return mImagerLoader;
    }

    /**
     * The displayer shapes how the bitmap is shown, such as RoundedBitmapDisplayer for rounded
     * avatars.
     */
    public DisplayImageOptions getOptions(BitmapDisplayer displayer) {
        // ARGB_8888 keeps full color and alpha at four bytes per pixel.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(displayer).build();
        return mOptions;
    }

    /**
     * Same options without a displayer, so the library's default display is used.
     */
    public DisplayImageOptions getOptions() {
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        return mOptions;
    }
}
