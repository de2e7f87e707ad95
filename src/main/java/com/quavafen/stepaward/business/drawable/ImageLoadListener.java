/*
 * Callback interface that load methods invoke with the drawable once a load finishes successfully.
 */
package com.quavafen.stepaward.business.drawable;

import android.graphics.drawable.Drawable;

/**
 * Told the drawable (a GifDrawable for GIF loads) once a load with this listener is ready.
 */
public interface ImageLoadListener {
    void onResourceReady(Drawable resource);
}
