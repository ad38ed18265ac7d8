/*
 * Drives CallbackRouter with geocoding channel messages and with replies from the Dart side,
 * checking what goes back on the channel, what lands in the instance registry and what is logged.
 * Every reply sent through channel is appended to replies, so each check reads the answer to the
 * message just routed. Routes 13 and 20 build instances from incoming messages; routes 10, 11, 12,
 * 14, 15 and 16 handle replies to calls made toward Dart.
 */
package app.bridge;

import static org.junit.Assert.*;

import channel.ChannelCall;
import geocoding.Bounds;
import geocoding.GeocodingError;
import geocoding.InstanceRegistry;
import geocoding.NewInstanceCall;
import geocoding.StrongRefRemoval;
import geocodingapi.ApiRegistrar;
import geocodingapi.BoundsApi;
import geocodingapi.GeocoderApi;
import geocodingapi.GeocoderInstance;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GeocodingMessagesTest {
    private final List<Object> replies = new ArrayList<>();
    private final ChannelCall channel = new ChannelCall(null, null, replies::add);
    private final InstanceRegistry registry = new InstanceRegistry();

    /**
     * Assumes the route replied; if nothing was added, get(-1) throws instead of returning.
     */
    private List<?> send(int route, Object target, Object... message) {
        new CallbackRouter(route, target).onMessage(Arrays.asList(message), channel);
        return (List<?>) replies.get(replies.size() - 1);
    }

    @Test
    public void geocoderConstructorRegistersOrRepliesWithTheError() {
        GeocoderApi api = new GeocoderApi(new ApiRegistrar(registry));
        // A success reply is a one-element list holding null.
        assertEquals(Arrays.asList((Object) null), send(13, api, 7L));
        assertSame(api, ((GeocoderInstance) registry.getInstance(7L)).api);

        // Reusing id 7 yields the triple of code, message and details and leaves the first
        // instance in place.
        assertEquals(Arrays.asList("identifier-in-use", "Identifier 7 is already in use.", null), send(13, api, 7L));
        registry.clear();
        // After clear the registry refuses new ids and replies with this code, so 8 stays
        // unregistered.
        assertEquals("instance-manager-cleared", send(13, api, 8L).get(0));
        assertNull(registry.getInstance(8L));

        // Without a registrar the constructor hits a NullPointerException, which is caught and
        // sent back as its simple name, its toString and a cause-and-stack text.
        List<?> other = send(13, new GeocoderApi(null), 9L);
        assertEquals("NullPointerException", other.get(0));
        assertTrue(((String) other.get(1)).startsWith("java.lang.NullPointerException"));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
    }

    @Test
    public void boundsConstructorRegistersAndMalformedArgumentsThrowBeforeReplying() {
        BoundsApi api = new BoundsApi(new ApiRegistrar(registry));
        assertEquals(Arrays.asList((Object) null), send(20, api, 5L, 1.0, 2.0, 3.0, 4.0));
        Bounds bounds = (Bounds) registry.getInstance(5L);
        assertEquals(1.0, bounds.lowerLatitude, 0);
        assertEquals(4.0, bounds.upperLongitude, 0);

        // Integer 1 where a double is expected makes a cast fail inside onMessage; the exception
        // escapes, no reply is added and id 6 is never registered.
        assertThrows(ClassCastException.class, () -> send(20, api, 6L, 1, 2.0, 3.0, 4.0));
        assertEquals(1, replies.size());
        assertNull(registry.getInstance(6L));
    }

    @Test
    public void dartRepliesLogErrorsOnlyForErrorLists() {
        List<String> error = Arrays.asList("bad", "went wrong", "why");
        String[] names = {"Address", "Build", "Geocoder", "GeographicBounds", "Locale"};
        int[] routes = {11, 12, 14, 15, 16};
        for (int i = 0; i < routes.length; i++) {
            // Each of these routes logs a three-element reply under its own tag, wrapping the
            // first element as the GeocodingError code.
            new CallbackRouter(routes[i], new NewInstanceCall("obj")).reply(error);
            ShadowLog.LogItem item = ShadowLog.getLogsForTag(names[i]).get(0);
            assertEquals("Failed to create new Dart proxy instance of " + names[i] + ": obj", item.msg);
            assertEquals("bad", ((GeocodingError) item.throwable).code);
        }
        new CallbackRouter(10, new StrongRefRemoval(42L)).reply(error);
        assertEquals("Failed to remove Dart strong reference with identifier: 42",
                ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg);

        ShadowLog.clear();
        // A one-element list is a success, and an empty list logs nothing for route 10.
        new CallbackRouter(11, new NewInstanceCall("obj")).reply(Arrays.asList((Object) null));
        new CallbackRouter(10, new StrongRefRemoval(42L)).reply(List.of());
        assertTrue(ShadowLog.getLogs().isEmpty());

        // A null reply counts as a channel failure.
        new CallbackRouter(11, new NewInstanceCall("obj")).reply(null);
        assertEquals("channel-error", ((GeocodingError) ShadowLog.getLogsForTag("Address").get(0).throwable).code);
    }
}
