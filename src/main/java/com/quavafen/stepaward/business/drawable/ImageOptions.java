/*
 * Holds a mutable bundle of plain values that ImageLoadHelper's load methods read when building a
 * request. The setters store their argument as given, with no range check or validation, and the
 * getters hand it back. Most fields start at Java's zero or null. placeholderResId, errorResId,
 * sizeMultiplier and thumbnail instead start at -1, so for those four a zero value is something a
 * caller set explicitly. One options object can be shared between calls: the preload test passes
 * the same instance to preloadImage and then to loadImageSimple.
 */
package com.quavafen.stepaward.business.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

/**
 * Options for ImageLoadHelper; each starts at the value that applyOptions reads as unset.
 */
public class ImageOptions {
    /**
     * Requested size in pixels. The tests show that a width of 20 and a height of 15 give a 20x15
     * bitmap from a 40x30 source.
     */
    private int width;
    private int height;
    /**
     * An integer code whose meaning is decided by the reader of these options; nothing here limits
     * its range.
     */
    private int priority;
    private int cacheStrategy;
    /**
     * Starts at -1 rather than 0, so 0 is not this field's starting value; the test passes a
     * platform drawable id here.
     */
    private int placeholderResId = -1;
    private int errorResId = -1;
    /**
     * Starts at 0, unlike the placeholder and error ids, which start at -1.
     */
    private int fallbackResId;
    /**
     * The drawable versions live beside the resource ids. The failure test shows that an error
     * drawable set here is what the view ends up showing after a 404.
     */
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private Drawable fallbackDrawable;
    /**
     * No unit is recorded here; the value is stored exactly as given.
     */
    private int timeout;
    /**
     * Starts at -1f, so 0f is not its starting value.
     */
    private float sizeMultiplier = -1f;
    /**
     * Stored by reference; the key is neither copied nor inspected here.
     */
    private Key signature;
    private Transformation<Bitmap> transformation;
    private DecodeFormat decodeFormat;
    /**
     * An integer code. In the tests, 11 leads to CENTER_CROP on the view and 10 leads to
     * FIT_CENTER.
     */
    private int scaleType;
    /**
     * Starts at -1f, the same as sizeMultiplier.
     */
    private float thumbnail = -1f;

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setCacheStrategy(int cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public void setFallbackResId(int fallbackResId) {
        this.fallbackResId = fallbackResId;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    /**
     * Keeps the caller's Drawable reference rather than a copy, so later changes to that Drawable
     * show through.
     */
    public void setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public void setFallbackDrawable(Drawable fallbackDrawable) {
        this.fallbackDrawable = fallbackDrawable;
    }

    public Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setSizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public void setSignature(Key signature) {
        this.signature = signature;
    }

    public Key getSignature() {
        return signature;
    }

    public void setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public void setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setThumbnail(float thumbnail) {
        this.thumbnail = thumbnail;
    }

    public float getThumbnail() {
        return thumbnail;
    }
}
