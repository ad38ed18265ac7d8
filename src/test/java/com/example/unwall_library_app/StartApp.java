/*
 * Runs one update-channel call against a freshly built activity from the command line. System
 * properties set the trusted origins and the installed APK path before the activity is built.
 * toJava turns the JSON arguments into maps and lists before the call, and the Dart handler prints
 * each call the app makes. A loop then runs the main looper for up to five minutes, answering any
 * screen the app opens for result, and finally prints the reply.
 */
package com.example.unwall_library_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import channel.CallResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric and plays the Dart side: sends the update-channel call
 * -Dmethod with the JSON arguments -Dargs, prints every call the app sends back and the reply.
 * -Dorigins sets the trusted update origins, -Dbase the installed APK, -Dgrant=false refuses the
 * install permission. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("update", Activity.MODE_PRIVATE).edit().putString("trusted_origins", System.getProperty("origins", "")).commit();
        app.getApplicationInfo().sourceDir = System.getProperty("base", "base.apk");
        WebsiteMainActivity activity = Robolectric.buildActivity(WebsiteMainActivity.class).setup().get();
        activity.getUpdateChannel().setDartHandler((call, result) -> System.out.println("app calls " + call.method + " " + call.arguments));
        CompletableFuture<String> reply = new CompletableFuture<>();
        activity.getUpdateChannel().callFromDart(System.getProperty("method", "nosuch"), toJava(new JSONObject(System.getProperty("args", "{}"))), new CallResult() {
            @Override
            public void success(Object result) {
                reply.complete("reply: " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.complete("reply: error " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                reply.complete("reply: not implemented");
            }
        });
        ShadowActivity shadow = shadowOf(activity);
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(5);
        while (!reply.isDone() && System.nanoTime() < deadline) {
            // Each round checks for a screen started for result. The result sent back is always
            // RESULT_OK, so only the permission flag set just before it decides between grant and
            // refusal.
            ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
            if (settings != null) {
                // Any value but "false", including none at all, grants.
                boolean grant = !"false".equals(System.getProperty("grant"));
                System.out.println("app opens " + settings.intent.getAction() + (grant ? ": granted" : ": refused"));
                shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(grant);
                shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
            }
            // Running the looper each round lets work posted from background threads, and the
            // result just delivered, reach the activity.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last run after the loop; the reply is "no reply" if five minutes passed without an
        // answer.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(reply.getNow("no reply"));
    }

    /**
     * JSON objects as maps and arrays as lists, as the channel's codec delivers them.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        // Recursion above converts nested objects and arrays too; JSONObject.NULL becomes Java
        // null, and numbers, strings and booleans pass on as parsed.
        return json == JSONObject.NULL ? null : json;
    }
}
