/*
 * Loads one picture, named by the image system property, into an ImageView inside a Robolectric
 * Activity. It waits for the load and prints what the listener and the view received.
 */
package com.quavafen.stepaward.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.quavafen.stepaward.business.drawable.ImageLoadHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, run under Robolectric as the Android host:
 * mvn -q test -Dtest=ImageLoadExample -Dimage=/path/to/picture.png (a file path or an http url).
 * Loads the picture into an Activity's ImageView and prints what the listener and the view got.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadExample {

    @Test
    public void run() throws InterruptedException {
        // setup() takes the Activity through create, start and resume, so the ImageView is
        // attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);
        AtomicReference<Drawable> told = new AtomicReference<>();

        // Options are passed as null, and the image property may be null too when -Dimage is not
        // given.
        ImageLoadHelper.loadImageWithListener(activity, imageView, System.getProperty("image"), null, told::set);
        // Same polling as the tests, about 10 s at most, but with no assertion, so a timeout just
        // prints "nothing".
        for (int i = 0; i < 500 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        print("listener", told.get());
        print("view", imageView.getDrawable());
    }

    /**
     * Intrinsic sizes are -1 for drawables with no natural size, such as ColorDrawable.
     */
    private static void print(String who, Drawable drawable) {
        System.out.println(who + ": " + (drawable == null ? "nothing"
                : drawable.getClass().getSimpleName() + " " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()));
    }
}
