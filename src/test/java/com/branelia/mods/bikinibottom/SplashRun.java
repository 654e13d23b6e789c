package com.branelia.mods.bikinibottom;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as the launcher starts it, with a config served where the url setting points. */
final class SplashRun {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Serves the given config body and the cross-promotion image until the server is stopped. */
    static HttpServer serve(String config) throws IOException {
        // The server takes the host and port of the url resource, so the app fetches from it. The
        // resource must name an explicit port, because getPort() gives -1 otherwise and the socket
        // address is then rejected.
        URL url = new URL(app().getString(R.string.url));
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        // A context matches by path prefix, so any request under the config path gets this body.
        server.createContext(url.getPath(), exchange -> reply(exchange, config.getBytes(UTF_8)));
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        server.createContext("/cross.png", exchange -> reply(exchange, Files.readAllBytes(Paths.get("stubs/config-server/cross.png"))));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        // The length is the byte count of the UTF-8 body, not the character count.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static LoadingActivity launch() {
        // The launch intent comes from the manifest, as it does for the launcher.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
    }

    /** Waits for the activity to start the next one and returns that intent. */
    static Intent next(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The peek above leaves the intent queued; this call removes it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent of the activity that the splash opens after reading the given config. */
    static Intent opened(String config) throws IOException {
        HttpServer server = serve(config);
        try {
            // The server stops once the next activity starts, so later fetches fail.
            return next(launch());
        } finally {
            server.stop(0);
        }
    }

    /** The guide screen as the splash opens it. */
    static MainActivity guide(String config) throws IOException {
        return Robolectric.buildActivity(MainActivity.class, opened(config)).setup().get();
    }

    /** The page that the guide's WebView shows. */
    static String page(MainActivity guide) {
        return shadowOf(guide.<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Leaves the device with a browser and no store app; returns the web listing that opens for the id. */
    static Uri withoutStore(String id) {
        // Unresolved intents now throw ActivityNotFoundException on start, so the market link
        // fails.
        shadowOf(app()).checkActivities(true);
        // Resolution matches intents, so this must equal the web intent the app falls back to.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        installed(web, "com.example.browser", "Browser");
        return web.getData();
    }

    /** Installs an app whose activity handles the intent. */
    static void installed(Intent intent, String packageName, String activityName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = activityName;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    static void waitUntil(BooleanSupplier done) {
        // Gives up after 15 seconds.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Each round moves the main looper 100 ms ahead, so posted and delayed work runs. The
            // sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
