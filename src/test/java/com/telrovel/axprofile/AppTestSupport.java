/*
 * Shared helpers for the Robolectric tests. Once per test JVM, serve builds a temporary folder
 * with three PNG files under two category folders and starts ApiServer over it. On every call it
 * sets the JVM's HTTP proxy properties, so each plain http request the app makes goes to that
 * server whatever its host. offline removes the active network, and waitFor runs the main looper
 * while background tasks finish.
 */
package com.telrovel.axprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import apiserver.ApiServer;

/**
 * Starts the API stand-in over a small folder and points the app at it; waits for the app's
 * background work.
 */
public final class AppTestSupport
{
    /** The folder's wallpapers, newest first: Animals (cid 1) holds cat and dog, Nature (cid 2) sea. */
    public static final String[] LATEST = {"sea.png", "dog.png", "cat.png"};

    /**
     * Kept across tests so the folder and server are made only once.
     */
    private static HttpServer server;

    public static void serve() throws IOException
    {
        if (server == null)
        {
            File folder = Files.createTempDirectory("api").toFile();
            // The time offsets order the files by age, with sea newest and cat oldest, as LATEST
            // lists them.
            image(folder, "Animals", "cat.png", 1000);
            image(folder, "Animals", "dog.png", 2000);
            image(folder, "Nature", "sea.png", 3000);
            // Port 0 lets the system choose a free port, which is read back from the server's
            // address below.
            server = ApiServer.start(0, folder);
        }
        // Set again on every call, because a test may have moved http.proxyPort to a port that
        // cannot be reached.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void image(File folder, String category, String name, long modified) throws IOException
    {
        File file = new File(folder, category + "/" + name);
        file.getParentFile().mkdirs();
        // Each file is a real 240 by 180 PNG, the size that SlideImageTest's crop arithmetic
        // relies on.
        ImageIO.write(new BufferedImage(240, 180, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(1_600_000_000_000L + modified);
    }

    public static void offline()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionHelper.isConnected report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // 250 rounds of 20 ms make the five seconds; the condition is checked before each round,
        // so one that already holds returns without any idling.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
