/*
 * Loads images into ImageViews through Glide, with each request tied to the given context. The
 * variants choose circle cropping, a placeholder image, and whether the memory and disk caches are
 * used.
 */
package cn.dratator.gtb.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 用 Glide 加载图片
 */
public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Uses Glide's default caching, so a changed image at the same URL can keep showing the
        // cached copy.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 不用内存和磁盘缓存，服务器换了同名图片也能显示新的
     */
    public static void loadImageNoCache(Context context, ImageView imageView, String url) {
        // SIZE_ORIGINAL loads the image at its own pixel size instead of the target view's size.
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片，加载中和加载失败时显示 placeholder
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        // The same resource serves as the image while loading and as the error image, for example
        // when the download fails.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 本地文件的圆形图片；同一路径的文件会被新图覆盖，所以不用缓存
     */
    public static void loadLocalCircleImage(Context context, ImageView imageView, String path) {
        // Loads from a File rather than a URL string, so path must name a file on local storage.
        Glide.with(context).load(new File(path))
                .apply(RequestOptions.circleCropTransform().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
