/*
 * Drives the update channel end to end under Robolectric. Each test sends a call through the
 * activity's channel as the Dart side would, while a local HttpServer serves the APK, the delta
 * manifest and the gzipped patch and logs every request. Setup writes the server's origin as
 * trusted, points the installed APK at a file of the base bytes and grants install permission, all
 * before the activity is built. send hands a call over and runs the main looper once, and answer
 * keeps running it until the reply future completes. Tests then check the reply, the Dart calls
 * the app made and the request log.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import channel.CallResult;

import com.example.unwall_library_app.WebsiteMainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.zip.GZIPOutputStream;

import io.sigpipe.jbsdiff.Diff;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import updatelinks.UpdateLinks;

/**
 * The update jobs, from the Dart side's call on the running activity's channel to an update
 * server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateChannelTest {
    /**
     * Served bodies by request path, filled by the test and read by the server thread.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * One entry per request: the bare path, or the path, Range and If-Match joined by spaces, such
     * as /new.apk bytes=100000- "v1". It is synchronized because the server thread appends while
     * the test reads.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> dartCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * How many more full downloads to cut off halfway; volatile because the server thread counts
     * it down.
     */
    private volatile int drops;
    /**
     * When set, every ranged request gets 412, even for a known path.
     */
    private volatile boolean rejectRanges;
    private HttpServer server;
    private String origin;
    private byte[] baseApk;
    private byte[] newApk;
    private WebsiteMainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and origin is built from the port it picked.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            requests.add(range == null ? path : path + " " + range + " " + exchange.getRequestHeaders().getFirst("If-Match"));
            byte[] body = files.get(path);
            // Every response names ETag "v1", the value a resumed download is expected to send
            // back as If-Match.
            exchange.getResponseHeaders().set("ETag", "\"v1\"");
            // && binds tighter than ||, so a missing path always gets 404, and a known path gets
            // 412 only when the request is ranged and rejectRanges is set.
            if (body == null || range != null && rejectRanges) {
                exchange.sendResponseHeaders(body == null ? 404 : 412, -1);
            } else if (range != null) {
                // Only the open form bytes=N- is read: cutting the six-letter prefix and the
                // trailing dash from bytes=100000- gives 100000.
                int from = Integer.parseInt(range.substring(6, range.length() - 1));
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                // Sends the tail from the offset, such as 100000 of 200000 bytes, labelled bytes
                // 100000-199999/200000.
                exchange.sendResponseHeaders(206, body.length - from);
                exchange.getResponseBody().write(body, from, body.length - from);
            } else if (drops > 0) {
                drops--;
                // Length 0 makes HttpServer send a chunked body, so the header gives no full size.
                // Half the bytes are flushed, then the exception leaves the handler before the
                // exchange is closed, which ends the response early.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, body.length / 2);
                exchange.getResponseBody().flush();
                throw new IllegalStateException("connection dropped");
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        baseApk = new byte[200_000];
        // Seed 1 gives the same bytes on every run. Flipping one bit keeps the bsdiff patch far
        // smaller than the 200000-byte APK, so the patch size and the full size are easy to tell
        // apart.
        new Random(1).nextBytes(baseApk);
        newApk = baseApk.clone();
        newApk[1000] ^= 1;
        files.put("/new.apk", newApk);
        File base = File.createTempFile("base", ".apk");
        Files.write(base.toPath(), baseApk);
        Application app = RuntimeEnvironment.getApplication();
        // Origins are separated by spaces here. They are written before the activity is built, and
        // aWriteFailureTriesNoOtherSource also builds a new activity after changing them.
        app.getSharedPreferences("update", Activity.MODE_PRIVATE).edit().putString("trusted_origins", origin).commit();
        // The installed APK the delta applies to; its SHA-256 is the base_sha256 that offerPatch
        // publishes.
        app.getApplicationInfo().sourceDir = base.getPath();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        activity = Robolectric.buildActivity(WebsiteMainActivity.class).setup().get();
        // Records only the method names the app sends and never answers them.
        activity.getUpdateChannel().setDartHandler((call, result) -> dartCalls.add(call.method));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadSizeIsThePatchSizeWhenADeltaFitsTheInstalledApkElseTheFullSize() throws Exception {
        // No delta manifest is served yet, so the size is the full 200000 bytes as a long. After
        // offerPatch it is the gzipped patch length, and an origin not in the trusted list gives
        // null.
        assertEquals((long) newApk.length, answer(send("downloadSize", offer(newApk))));
        int patchSize = offerPatch(patch());
        assertEquals((long) patchSize, answer(send("downloadSize", offer(newApk))));
        Map<String, Object> untrusted = offer(newApk);
        untrusted.put("url", "http://localhost:1/new.apk");
        assertNull(answer(send("downloadSize", untrusted)));
    }

    @Test
    public void installMergesTheDeltaAndHandsTheApkToTheInstaller() throws Exception {
        offerPatch(patch());
        assertEquals(true, answer(send("install", offer(newApk))));
        // mergingPatch is expected as the last Dart call. The log holds /new.apk only for an
        // unranged fetch of the full APK, so its absence shows that only the patch was downloaded.
        assertEquals("mergingPatch", dartCalls.get(dartCalls.size() - 1));
        assertTrue(dartCalls.contains("downloadProgress"));
        assertTrue(!requests.contains("/new.apk"));
        assertEquals(1, activity.getPackageManager().getPackageInstaller().getMySessions().size());
        assertNull(activity.pendingInstall);
    }

    @Test
    public void otherMethodsAreNotImplemented() throws Exception {
        assertEquals("not implemented", answer(send("nosuch", offer(newApk))));
    }

    @Test
    public void aBrokenPatchFallsBackToTheFullApk() throws Exception {
        // 100 gzipped zero bytes are no valid patch, yet the manifest lists their real hash and
        // size, so the failure comes at the merge and the full APK is fetched.
        offerPatch(gzip(new byte[100]));
        assertEquals(true, answer(send("install", offer(newApk))));
        assertTrue(requests.contains("/new.apk"));
    }

    @Test
    public void aChecksumMismatchFails() throws Exception {
        // The served bytes have the offer's length but a different hash, so only the checksum
        // tells them apart.
        files.put("/new.apk", baseApk);
        assertEquals("INSTALL_FAILED: APK download failed integrity verification", answer(send("install", offer(newApk))));
    }

    @Test
    public void aDroppedConnectionResumesWithRangeAndIfMatch() throws Exception {
        drops = 1;
        assertEquals(true, answer(send("install", offer(newApk))));
        // The cut after 100000 bytes should resume from exactly there, carrying the ETag.
        assertTrue(requests.contains("/new.apk bytes=" + newApk.length / 2 + "- \"v1\""));
    }

    @Test
    public void aRejectedRangeRestartsFromZero() throws Exception {
        drops = 1;
        // The resumed request gets 412, so the APK is fetched twice from byte 0. The ranged
        // attempt is logged with its Range, so the frequency count leaves it out.
        rejectRanges = true;
        assertEquals(true, answer(send("install", offer(newApk))));
        assertEquals(2, Collections.frequency(requests, "/new.apk"));
    }

    @Test
    public void aWriteFailureTriesNoOtherSource() throws Exception {
        // A directory at the path the download is written to makes the write fail.
        new File(activity.getCacheDir(), "update.apk").mkdirs();
        Map<String, Object> offer = offer(newApk);
        // A second source on the same server under the host name localhost, made trusted below.
        // Both hosts log the same path, so a single entry means the second source was never tried.
        offer.put("urls", List.of(origin.replace("127.0.0.1", "localhost") + "/new.apk"));
        RuntimeEnvironment.getApplication().getSharedPreferences("update", Activity.MODE_PRIVATE).edit()
                .putString("trusted_origins", origin + " " + origin.replace("127.0.0.1", "localhost")).commit();
        activity = Robolectric.buildActivity(WebsiteMainActivity.class).setup().get();
        assertTrue(((String) answer(send("install", offer))).startsWith("INSTALL_FAILED"));
        assertEquals(1, Collections.frequency(requests, "/new.apk"));
    }

    @Test
    public void refusedPermissionAnswersFalseAndAPendingInstallBlocksOthers() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        CompletableFuture<Object> install = send("install", offer(newApk));
        // Refused permission should make install open a screen for result with request code 4101.
        // While it waits, downloadSize gives null and a second install gives false. Cancelling the
        // screen answers the first install false and clears pendingInstall.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4101, settings.requestCode);
        assertNull(answer(send("downloadSize", offer(newApk))));
        assertEquals(false, answer(send("install", offer(newApk))));
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(false, answer(install));
        assertNull(activity.pendingInstall);
    }

    @Test
    public void onlyTrustedOriginsAndWellFormedOffersResolve() {
        // Origins are separated by commas here. Per the asserts, ":443" matches the https origin
        // given without a port, while port 8081 does not match 8080, and a relative URL, an
        // uppercase hash and size 0 all give null.
        UpdateConfig config = new UpdateConfig("https://updates.example.org, http://127.0.0.1:8080");
        String sha = "ab".repeat(32);
        assertEquals(URI.create("https://updates.example.org:443/a.apk"), UpdateLinks.INSTANCE.resolve("https://updates.example.org:443/a.apk", sha, 1, config));
        assertNull(UpdateLinks.INSTANCE.resolve("http://127.0.0.1:8081/a.apk", sha, 1, config));
        assertNull(UpdateLinks.INSTANCE.resolve("/a.apk", sha, 1, config));
        assertNull(UpdateLinks.INSTANCE.resolve("http://127.0.0.1:8080/a.apk", sha.toUpperCase(), 1, config));
        assertNull(UpdateLinks.INSTANCE.resolve("http://127.0.0.1:8080/a.apk", sha, 0, config));
    }

    private Map<String, Object> offer(byte[] apk) throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("url", origin + "/new.apk");
        // Lowercase hex from HexFormat, the case resolve accepts; size goes in as an Integer.
        arguments.put("sha256", sha256(apk));
        arguments.put("size", apk.length);
        return arguments;
    }

    private byte[] patch() throws Exception {
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        // A bsdiff patch from the base to the new APK, then gzipped, the form the .delta.gz path
        // carries.
        Diff.diff(baseApk, newApk, patch);
        return gzip(patch.toByteArray());
    }

    private int offerPatch(byte[] patch) throws Exception {
        String baseSha256 = sha256(baseApk);
        // The delta's path carries the installed APK's hash. The manifest lists schema 1, both APK
        // hashes and the patch's own hash and size, and the patch length is returned so
        // downloadSize can be checked against it.
        files.put("/new.apk.from-" + baseSha256 + ".delta.gz", patch);
        files.put("/new.apk.delta.json", ("{\"schema\":1,\"base_sha256\":\"" + baseSha256 + "\",\"target_sha256\":\"" + sha256(newApk)
                + "\",\"sha256\":\"" + sha256(patch) + "\",\"size_bytes\":" + patch.length + "}").getBytes());
        return patch.length;
    }

    private static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    private static String sha256(byte[] data) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
    }

    private CompletableFuture<Object> send(String method, Map<String, Object> arguments) {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        // Errors become "code: message" strings, which the tests compare as text.
        activity.getUpdateChannel().callFromDart(method, arguments, new CallResult() {
            @Override
            public void success(Object result) {
                reply.complete(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.complete(code + ": " + message);
            }

            @Override
            public void notImplemented() {
                reply.complete("not implemented");
            }
        });
        // Runs work the call posted to the main looper; the reply may still arrive later from
        // another thread.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private static Object answer(CompletableFuture<Object> reply) throws Exception {
        // Up to 3000 rounds of 10 ms, about 30 s, running the main looper each round so work
        // posted back from background threads can finish; "no reply" marks a timeout.
        for (int i = 0; i < 3000 && !reply.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return reply.getNow("no reply");
    }
}
