/*
 * Exercises ImageLoadHelper end to end against a small HTTP server on loopback that serves
 * generated 40x30 PNG and GIF images and counts requests per path. Each test starts a load, then
 * pumps the Robolectric main looper until the ImageView holds a drawable. It then checks the
 * bitmap size, whether the listener got the same instance, the view's scale type, or how many
 * times the server was hit. The server, context and view are rebuilt before every test. Glide's
 * singleton is torn down afterwards, so no test sees another test's cached images.
 */
package com.quavafen.stepaward.business.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadHelperTest {

    /**
     * Maps a path to its response body, filled in setUp; any path not listed here gets a 404.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Counts requests per path. It is concurrent because the server handler runs off the test
     * thread.
     */
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private HttpServer server;
    private Context context;
    private ImageView view;
    /**
     * Set by the listener lambdas; it stays null when no listener call happens.
     */
    private Drawable told;

    @Before
    public void setUp() throws Exception {
        files.put("/a.png", image("png"));
        files.put("/a.gif", image("gif"));
        // Port 0 lets the OS choose a free port, which url() reads back; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Counted before the lookup, so requests that end in a 404 are counted too.
            hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            byte[] body = files.get(path);
            // A length of -1 sends no body for the 404 case; otherwise the exact byte count is
            // declared.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        view = new ImageView(context);
        // Gives the view a fixed 40x30 size, the same as the generated images.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
    }

    @After
    public void tearDown() {
        // Resets Glide, including its caches, so the next test must fetch again.
        Glide.tearDown();
        server.stop(0);
    }

    /**
     * A fresh TYPE_INT_RGB image is all zero pixels, so each format yields a small black 40x30
     * file; for GIF that is a single frame.
     */
    private static byte[] image(String format) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    /**
     * Runs at most 500 rounds of 20 ms, about 10 s. Each round runs pending main-thread callbacks,
     * then sleeps so the background fetch and decode can move on. The final assert turns a timeout
     * into a test failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private Drawable shown() throws InterruptedException {
        await(() -> view.getDrawable() != null);
        return view.getDrawable();
    }

    /**
     * Casts without checking, so a non-bitmap drawable fails with ClassCastException rather than
     * an assertion message.
     */
    private static void assertBitmap(int width, int height, Drawable drawable) {
        assertEquals(width, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(height, ((BitmapDrawable) drawable).getBitmap().getHeight());
    }

    @Test
    public void loadImageShowsTheUrl() throws Exception {
        ImageLoadHelper.loadImage(context, view, url("/a.png"));
        assertBitmap(40, 30, shown());
    }

    @Test
    public void loadImageSimpleAppliesOptions() throws Exception {
        ImageOptions options = new ImageOptions();
        options.setWidth(20);
        options.setHeight(15);
        options.setPriority(3);
        options.setCacheStrategy(6);
        options.setPlaceholderResId(android.R.drawable.ic_menu_add);
        options.setScaleType(11);
        ImageLoadHelper.loadImageSimple(context, view, url("/a.png"), options);
        // The placeholder is already in the view right after the call returns, before any network
        // reply.
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);
        // Waiting on "not the placeholder" rather than on non-null, because the view is never
        // empty here.
        await(() -> view.getDrawable() != placeholder);
        assertBitmap(20, 15, view.getDrawable());
    }

    @Test
    public void loadImageWithListenerTellsListenerAndView() throws Exception {
        ImageLoadHelper.loadImageWithListener(context, view, url("/a.png"), new ImageOptions(), d -> told = d);
        // The listener and the view must receive the very same instance.
        assertSame(shown(), told);
        assertBitmap(40, 30, told);
    }

    @Test
    public void failedLoadShowsErrorDrawableAndTellsNoListener() throws Exception {
        ImageOptions options = new ImageOptions();
        ColorDrawable error = new ColorDrawable(0xFFFF0000);
        options.setErrorDrawable(error);
        // The missing path makes the server answer 404, so the load fails.
        ImageLoadHelper.loadImageWithListener(context, view, url("/missing.png"), options, d -> told = d);
        assertSame(error, shown());
        assertNull(told);
    }

    @Test
    public void preloadImageFetchesOnceForLaterLoads() throws Exception {
        ImageOptions options = new ImageOptions();
        options.setWidth(40);
        options.setHeight(30);
        options.setScaleType(10);
        // Uses the same options as the later load, so both requests are meant to resolve to the
        // same cached result.
        ImageLoadHelper.preloadImage(context, url("/a.png"), options);
        await(() -> hits("/a.png") == 1);
        ImageLoadHelper.loadImageSimple(context, view, url("/a.png"), options);
        assertBitmap(40, 30, shown());
        // Still 1 after the second load, which shows it was served without another fetch.
        assertEquals(1, hits("/a.png"));
    }

    @Test
    public void loadGifDeliversGifDrawableAndCropsView() throws Exception {
        ImageOptions options = new ImageOptions();
        options.setScaleType(11);
        ImageLoadHelper.loadGif(context, view, url("/a.gif"), options, d -> told = d);
        assertSame(shown(), told);
        assertTrue(told instanceof GifDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    }

    @Test
    public void loadImageWithOptionsLoadsGifAndFitsView() throws Exception {
        ImageOptions options = new ImageOptions();
        options.setScaleType(10);
        // CENTER is set first so the FIT_CENTER check proves the helper changed the scale type.
        view.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoadHelper.loadImageWithOptions(context, view, url("/a.gif"), options);
        assertTrue(shown() instanceof GifDrawable);
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
    }
}
