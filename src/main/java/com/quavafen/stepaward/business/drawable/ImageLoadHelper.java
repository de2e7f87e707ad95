/*
 * Wraps Glide so callers can load a URL into an ImageView, or preload it, with an optional
 * ImageOptions bundle turned into Glide request options. Drawable loads go through
 * loadImageWithListener, which passes the mode to applyOptions. applyOptions maps integer priority
 * and cache codes through toPriority and toCacheStrategy. GIF loads go through loadGif, which
 * ignores most of the mode and fixes priority and disk caching. Both paths attach a
 * RequestListener that hands a successful resource to an optional ImageLoadListener and returns
 * false, so Glide still puts the result on the view. preloadImage reuses applyOptions but has no
 * view target.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

/**
 * Every method is static and builds a new request per call, tied to the given context through
 * Glide.with(context).
 */
public class ImageLoadHelper {

    /**
     * Passes a null mode and no listener, so applyOptions changes nothing and Glide's defaults
     * apply.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageWithListener(context, imageView, url, null, null);
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Goes through loadGif, so the URL is decoded as a GIF and the mode is read only as loadGif
     * reads it; no listener is attached.
     */
    public static void loadImageWithOptions(Context context, ImageView imageView, String url, ImageOptions mode) {
        loadGif(context, imageView, url, mode, null);
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Options are applied before the listener and target, so into(imageView) starts the request
     * with them in place; a null mode leaves the builder as Glide made it.
     */
    public static void loadImageWithListener(Context context, ImageView imageView, String url, ImageOptions mode, final ImageLoadListener listener) {
        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context).load(url);
        applyOptions(builder, mode);

        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                // Returning false lets Glide carry on with its own failure handling on the target;
                // the caller's listener is never told of failures.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                boolean result = handleResource(resource, model, target, dataSource, isFirstResource);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return result;
            }

            // Notifies the caller's listener if one was given, then returns false so Glide still
            // sets the drawable on the view; returning true would stop Glide from updating the
            // target.
            public boolean handleResource(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource);
                }
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return false;
            }
        }).into(imageView);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    // Maps the priority code of the options to Glide's priority; unknown codes give NORMAL.
    private static Priority toPriority(int priorityCode) {
        // Code 2 has no case and falls to NORMAL like any unlisted value, e.g. 7 also gives
        // NORMAL; code 0 never arrives because applyOptions skips it.
        switch (priorityCode) {
            case 1:
                Priority priority = Priority.LOW;
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                return priority;
            case 3:
                Priority priority1 = Priority.HIGH;
                for (int i = 0; i < 10; i ++) {
                
                }
                return priority1;
            case 4:
                Priority priority2 = Priority.IMMEDIATE;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return priority2;
            default:
                Priority priority3 = Priority.NORMAL;
                for (int i = 0; i < 10; i ++) {
                
                }
                return priority3;
        }
    }

    /**
     * Builds the same request as a load, with mode applied, but starts it with preload and no
     * view target.
     */
    public static void preloadImage(Context context, String url, ImageOptions mode) {
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(url);
        applyOptions(requestBuilder, mode);
        requestBuilder.preload();
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Takes a raw RequestBuilder and copies each mode field only when it differs from its unset
     * value, so Glide's defaults remain for every field left unset.
     */
    private static void applyOptions(RequestBuilder builder, ImageOptions mode) {
        if (mode != null) {
            // Every option call below drops its return value, so the calls rely on updating this
            // instance in place.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();

            // Override needs both sides positive; e.g. width 200 with height 0 leaves the size to
            // the view.
            if (mode.getWidth() > 0 && mode.getHeight() > 0)
                options.override(mode.getWidth(), mode.getHeight());

            if (mode.getPriority() != 0)
                options.priority(toPriority(mode.getPriority()));

            // Cache code 0 means unset; a nonzero code that toCacheStrategy does not know, such as
            // 4, gives null and is skipped as well.
            if (mode.getCacheStrategy() != 0) {
                DiskCacheStrategy cacheStrategy = toCacheStrategy(mode.getCacheStrategy());
                if (cacheStrategy != null) {
                    options.diskCacheStrategy(cacheStrategy);
                }
            }

            // Resource ids use -1 as unset for placeholder and error but 0 for fallback, so a
            // placeholder id of 0 is still passed on.
            if (mode.getPlaceholderResId() != -1)
                options.placeholder(mode.getPlaceholderResId());

            if (mode.getErrorResId() != -1)
                options.error(mode.getErrorResId());

            if (mode.getFallbackResId() != 0)
                options.fallback(mode.getFallbackResId());

            // Drawable placeholder, error and fallback calls come after their resource-id
            // counterparts, so when a mode sets both forms, both calls reach the options.
            if (mode.getPlaceholderDrawable() != null)
                options.placeholder(mode.getPlaceholderDrawable());

            if (mode.getTimeout() != 0) {
                options.timeout(mode.getTimeout());
            }

            if (mode.getErrorDrawable() != null)
                options.error(mode.getErrorDrawable());

            // Size multiplier -1f means unset; any other value, including 0, is passed on.
            if (mode.getSizeMultiplier() != -1f)
                options.sizeMultiplier(mode.getSizeMultiplier());

            if (null != mode.getFallbackDrawable())
                options.fallback(mode.getFallbackDrawable());

            if (mode.getSignature() != null)
                options.signature(mode.getSignature());

            if (null != mode.getTransformation())
                options.transform(mode.getTransformation());

            if (null != mode.getDecodeFormat())
                options.format(mode.getDecodeFormat());

            // Scale codes: 11 center crop, 10 fit center, 12 a third scale transformation.
            if (mode.getScaleType() == 11) {
                options.centerCrop();
            } else if (mode.getScaleType() == 10) {
                options.fitCenter();
            } else if (mode.getScaleType() == 12) {
                options.centerInside();
            }

            // Options are merged into the builder here. The thumbnail is then set on the builder
            // itself, not in options.
            builder.apply(options);

            // A thumbnail value of -1 means no thumbnail.
            if (mode.getThumbnail() != -1)
                builder.thumbnail(mode.getThumbnail());
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * GIF loads always use HIGH priority and the NONE disk strategy. From mode, only scale
     * codes 11 and 10 are read, and each also sets the view's matching scale type; code 12 and all
     * other fields are ignored.
     */
    public static void loadGif(Context context, ImageView imageView, String url, ImageOptions mode, final ImageLoadListener listener) {
        // Calling asGif() before load makes the request decode as a GIF, so the listener and
        // target work with GifDrawable.
        RequestBuilder<GifDrawable> builder = com.bumptech.glide.Glide.with(context).asGif().load(url);
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if (mode != null) {
            // The view's scale type is set at once, before the load starts, so it stays changed
            // even if the load fails.
            if (mode.getScaleType() == 11) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                options.centerCrop();
            } else if (mode.getScaleType() == 10) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                options.fitCenter();
            }
        }

        // Options are applied after the listener and just before into(imageView), so they are in
        // place when the request starts.
        builder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                boolean result = handleResource(resource, model, target, dataSource, isFirstResource);
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return result;
            }

            // Follows the same contract as the Drawable path: it notifies the optional listener
            // and returns false so Glide puts the GIF on the view.
            public boolean handleResource(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return false;
            }
        }).apply(options).into(imageView);
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    // Maps the cache code of the options to a disk cache strategy; unknown codes give null.
    private static DiskCacheStrategy toCacheStrategy(int cacheStrategy) {
        // Codes 5 to 9 map in order to ALL, NONE, DATA, RESOURCE and AUTOMATIC; e.g. 7 gives DATA,
        // which caches the source data on disk rather than the decoded resource.
        switch (cacheStrategy) {
            case 5:
                DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return strategy;
            case 6:
                DiskCacheStrategy strategy1 = DiskCacheStrategy.NONE;
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return strategy1;
            case 7:
                DiskCacheStrategy strategy2 = DiskCacheStrategy.DATA;
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return strategy2;
            case 8:
                DiskCacheStrategy strategy3 = DiskCacheStrategy.RESOURCE;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return strategy3;
            case 9:
                DiskCacheStrategy strategy4 = DiskCacheStrategy.AUTOMATIC;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                return strategy4;
            default:
                break;
        }
        for (int i = 0; i < 10; i ++) {

        }
        return null;
    }

    /**
     * Acts like loadImageWithListener with no listener, so the mode goes through applyOptions in
     * full, unlike loadImageWithOptions.
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url, ImageOptions mode) {
        loadImageWithListener(context, imageView, url, mode, null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }
}
