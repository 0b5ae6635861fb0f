/*
 * Wraps Glide image loading behind a lazily created single instance, offering three loaders: a URL
 * with an error image and fade-in, a plain URL, and an integer loaded as a GIF.
 */
package com.quanonix.jdq.http;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * glide加载图片
 */
public class GlideManager {
    private GlideManager() {
    }

    private static GlideManager sInstance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static GlideManager getInstance() {
        if (sInstance == null) {
            sInstance = new GlideManager();
        }
        return sInstance;
    }

    /**
     * Shows err if the load fails, fades in over 500 ms, caches both original and resized images
     * on disk, and scales to fit inside the view.
     */
    public void loadImageToUrl(Context context, String url, ImageView imageView, int err) {
        Glide.with(context)
                .load(url)
                .error(err)
                .crossFade(500)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(imageView);
    }

    public void loadImageToUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存
                .fitCenter()
                .into(imageView);
    }

    /**
     * The integer is passed to Glide as the model and decoded as an animated GIF; only the source
     * data is disk cached.
     */
    public void loadImageToUrl(Context context, int url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
