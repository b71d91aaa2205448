/*
 * Robolectric tests that start the main and save activities with a more-apps URL pointing at a
 * local HttpServer, then check the grid each activity builds from the JSON it receives.
 * serveCatalogue starts the server on a free port before every test, and stop shuts it down
 * afterwards. The handler serves the catalogue JSON with every ${base} replaced by the server's
 * own address, logo PNGs read from stubs/catalogue, a fixed incomplete payload, and a 500 for
 * anything else. Loading completes asynchronously, so waitFor polls and drains the main looper
 * until a condition holds. checkCatalogueGrid holds the assertions the two screens share.
 */
package com.briledor.mobilephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** The more-apps grids of the main and save screens, against the catalogue stand-in served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Both fields are set in serveCatalogue, and each test uses them to build request URLs. base
     * is only valid once the server is bound.
     */
    HttpServer server;
    String base;

    @Before
    public void serveCatalogue() throws Exception {
        // Port 0 lets the OS choose a free port, so runs don't collide; base reads the real port
        // back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            if (path.equals("/broken.json")) {
                // The second entry has no app_logo_link or app_link, so
                // entryWithMissingKeyKeepsEarlierEntries expects only the first entry to be shown.
                body = "{\"DATA\":[{\"app_name\":\"Kept\",\"app_logo_link\":\"x\",\"app_link\":\"https://kept\"},{\"app_name\":\"No link\"}]}"
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".png")) {
                // The request path is appended to the stubs folder, so /logo.png would read
                // stubs/catalogue/logo.png relative to the test run's working directory.
                body = Files.readAllBytes(Paths.get("stubs/catalogue" + path));
            } else if (path.equals("/get_photography.json")) {
                // Substituting ${base} lets the JSON point its logo URLs at this server, whatever
                // port it received.
                body = new String(Files.readAllBytes(Paths.get("stubs/catalogue/get_photography.json")), StandardCharsets.UTF_8)
                        .replace("${base}", base).getBytes(StandardCharsets.UTF_8);
            } else {
                // Any other path, such as /missing, gets a 500 with an empty body, which drives
                // failedRequestHidesSaveScreenGrid.
                status = 500;
                body = new byte[0];
            }
            // For HttpServer, a length of -1 means no body, while 0 would mean chunked encoding,
            // so the empty 500 is sent with -1.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls every 20 ms for up to 10 seconds and idles the paused main looper on each round, so
     * results posted from background threads get delivered. The deadline fails the test with
     * "timed out" rather than letting it hang.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric does no real layout, so the grid is measured and laid out at a fixed 480 by 800
     * before getChildAt can return cells.
     */
    static void layOut(GridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
    }

    /** Checks the filled grid: names, logos fetched over HTTP, and a tap opening the app's link. */
    static void checkCatalogueGrid(android.app.Activity activity, GridView grid) throws Exception {
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        layOut(grid);
        assertEquals("Photo Collage", ((TextView) grid.getChildAt(1).findViewById(R.id.txtName)).getText());
        ImageView logo = grid.getChildAt(1).findViewById(R.id.imgLogo);
        // The placeholder shows until the logo has been fetched.
        assertEquals(48, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        // The fetched logo is 64 px wide, which tells it apart from the 48 px placeholder; waitFor
        // keeps idling until it replaces it.
        waitFor(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 64);
        // Sampling the centre pixel checks the downloaded image content, not just its size.
        assertEquals(0xFF2E7D32, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(32, 32));

        // Tapping the third cell (position 2) must start an activity whose data is that entry's
        // app link.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=example.sticker.studio"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Clearing the active network on the shadow ConnectivityManager makes the activities see no
     * connection.
     */
    static void setOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Grants MainActivityTest.PERMISSIONS first, then sets the URL on the built but not yet
     * created activity, so the value is in place before setup runs onCreate.
     */
    MainActivityfffff startMain(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivityTest.PERMISSIONS);
        ActivityController<MainActivityfffff> controller = Robolectric.buildActivity(MainActivityfffff.class);
        controller.get().moreAppsUrl = url;
        return controller.setup().get();
    }

    /**
     * Follows the same pattern for the save screen but grants no permissions.
     */
    saveImageActivityfffffff startSave(String url) {
        ActivityController<saveImageActivityfffffff> controller = Robolectric.buildActivity(saveImageActivityfffffff.class);
        controller.get().photographyUrl = url;
        return controller.setup().get();
    }

    @Test
    public void mainScreenShowsCatalogueOnline() throws Exception {
        MainActivityfffff main = startMain(base + "/get_photography.json");
        assertEquals(View.GONE, main.logoView.getVisibility());
        assertEquals(View.VISIBLE, main.gridLayout.getVisibility());
        checkCatalogueGrid(main, main.moreAppsGrid);
    }

    @Test
    public void saveScreenShowsCatalogueOnline() throws Exception {
        saveImageActivityfffffff save = startSave(base + "/get_photography.json");
        assertEquals(View.VISIBLE, save.moreAppsLayout.getVisibility());
        checkCatalogueGrid(save, save.moreAppsGrid);
    }

    @Test
    public void entryWithMissingKeyKeepsEarlierEntries() throws Exception {
        MainActivityfffff main = startMain(base + "/broken.json");
        waitFor(() -> main.moreAppsGrid.getAdapter() != null);
        assertEquals(1, main.moreAppsGrid.getAdapter().getCount());
        saveImageActivityfffffff save = startSave(base + "/broken.json");
        waitFor(() -> save.moreAppsGrid.getAdapter() != null);
        // The save screen keeps the parsed list in moreApps, and its only entry must be the
        // complete one.
        assertEquals("Kept", save.moreApps.get(0).name);
        assertEquals(1, save.moreAppsGrid.getAdapter().getCount());
    }

    @Test
    public void failedRequestHidesSaveScreenGrid() throws Exception {
        saveImageActivityfffffff save = startSave(base + "/missing");
        // When the request gets a 500, the save screen hides its more-apps layout and never sets
        // an adapter.
        waitFor(() -> save.moreAppsLayout.getVisibility() == View.GONE);
        assertEquals(null, save.moreAppsGrid.getAdapter());
    }

    @Test
    public void offlineShowsLogoAndHidesGrids() {
        // Offline is set before either activity starts, so the assertions run directly, without
        // waitFor.
        setOffline();
        MainActivityfffff main = startMain(base + "/get_photography.json");
        assertEquals(View.VISIBLE, main.logoView.getVisibility());
        assertEquals(View.GONE, main.gridLayout.getVisibility());
        saveImageActivityfffffff save = startSave(base + "/get_photography.json");
        assertEquals(View.GONE, save.moreAppsLayout.getVisibility());
        // The grid view still exists even while its layout is hidden.
        assertNotNull(save.moreAppsGrid);
    }
}
