/*
 * Checks how CallbackRouter hands task results to sign-in, credential, location-settings and
 * location listeners, plus the shared default sign-in options. Every value a listener or
 * CallResult receives is appended to got, so most tests end by comparing got with the expected
 * sequence. Errors from CallResult arrive as one code|message|details string.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import auth.options.DefaultOptions;
import auth.options.SignInScopes;
import channel.CallResult;
import geolocator.PositionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import location.LocationClient;
import locationsettings.SettingsResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import pending.PendingCall;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksTest {
    private final List<Object> got = new ArrayList<>();

    /**
     * Positions are recorded as Location objects and errors as their Integer code.
     */
    private final PositionListener listener = new PositionListener() {
        public void onPosition(Location location) { got.add(location); }
        public void onError(int code) { got.add(code); }
    };

    private final CallResult result = new CallResult() {
        public void success(Object r) { got.add(r); }
        public void error(String code, String message, Object details) { got.add(code + "|" + message + "|" + details); }
        public void notImplemented() { got.add("notImplemented"); }
    };

    @Test
    public void defaultOptionsAreAllEqualAndScopesAreBuiltOnce() {
        DefaultOptions other = new DefaultOptions();
        // Any two DefaultOptions compare equal and hash alike, yet differ from null and from other
        // types.
        assertEquals(DefaultOptions.INSTANCE, other);
        assertEquals(DefaultOptions.INSTANCE.hashCode(), other.hashCode());
        assertNotEquals(DefaultOptions.INSTANCE, null);
        assertNotEquals(DefaultOptions.INSTANCE, "options");
        // defaultScopes is one shared object whose kind is 7 and whose scopes are profile then
        // email, in that order.
        assertSame(SignInScopes.defaultScopes, SignInScopes.defaultScopes);
        assertEquals(7, SignInScopes.defaultScopes.kind);
        assertEquals(List.of("profile", "email"),
                SignInScopes.defaultScopes.scopes.stream().map(s -> s.name).toList());
    }

    @Test
    public void authorizationFailureEndsTheFlowWithItsMessage() throws Exception {
        AuthFlow flow = new AuthFlow();
        // Route 0 turns a failure into an AuthError of type AUTHORIZE_FAILURE with the same
        // message, completing the flow exceptionally, so get throws it wrapped in
        // ExecutionException.
        new CallbackRouter(0, flow).onFailure(new IllegalStateException("consent denied"));
        try {
            flow.get();
            fail();
        } catch (ExecutionException e) {
            AuthError error = (AuthError) e.getCause();
            assertEquals(AuthErrorType.AUTHORIZE_FAILURE, error.type);
            assertEquals("consent denied", error.getMessage());
        }
    }

    @Test
    public void credentialResultsReachTheirHandlers() {
        // Routes 6 and 7 pass the success value straight to their handler.
        new CallbackRouter(6, (credentials.CredentialResultHandler) got::add).onSuccess("credential");
        new CallbackRouter(7, (credentials.CredentialStateHandler) got::add).onSuccess("cleared");
        assertEquals(List.of("credential", "cleared"), got);
    }

    @Test
    public void pendingCallsResolveAndOutcomesAreHandled() {
        PendingCall first = new PendingCall(), second = new PendingCall();
        // Routes 8 and 18 both resolve a PendingCall; route 19 hands the value to an
        // OutcomeHandler.
        new CallbackRouter(8, first).onSuccess("a");
        new CallbackRouter(18, second).onSuccess("b");
        new CallbackRouter(19, (outcome.OutcomeHandler) got::add).onSuccess("c");
        assertEquals("a", first.join());
        assertEquals("b", second.join());
        assertEquals(List.of("c"), got);
    }

    @Test
    public void locationSettingsAnswerEnabledDisabledOrError() {
        CallbackRouter router = new CallbackRouter(5, new ResultHolder(result));
        // A successful task answers true when either flag in its states is set, and false when
        // both are clear or states is null.
        for (SettingsResponse.States s : new SettingsResponse.States[]{
                new SettingsResponse.States(true, false), new SettingsResponse.States(false, true),
                new SettingsResponse.States(false, false), null}) {
            router.onComplete(new PendingTask(true, new SettingsResponse(s)));
        }
        // A failed task, or a successful one without a response, reports the code 3 error text
        // from StatusText.
        router.onComplete(new PendingTask(false, null));
        router.onComplete(new PendingTask(true, null));
        String error = "LOCATION_SETTINGS_CHECK_FAILED|The location settings could not be checked.|null";
        assertEquals(List.of(true, true, false, false, error, error), got);
    }

    @Test
    public void route21RequestsUpdatesAgainAndPositionsArrive() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set up so the renewed request can deliver
        // fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationClient client = new LocationClient(app, listener);
        client.pendingRequest = new LocationRequest.Builder(1000).build();
        // Route 21 with a null success value requests updates again using pendingRequest.
        new CallbackRouter(21, client).onSuccess(null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        shadowOf(manager).simulateLocation(fix);
        // Fixes reach the listener through the main looper, so it must be idled before checking.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals(52.5, ((Location) got.get(0)).getLatitude(), 0);
    }

    @Test
    public void lastKnownPositionIsHandedOnOrFailsWithError2() {
        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        CallbackRouter router = new CallbackRouter(1, listener);
        // Route 1 forwards any last known location, even null, and turns a failure into error code
        // 2 plus a log line under the Geolocator tag.
        router.onSuccess(last);
        router.onSuccess(null);
        router.onFailure(new Exception("no fix"));
        assertEquals(Arrays.asList(last, null, 2), got);
        assertEquals("Error trying to get last the last known GPS location",
                ShadowLog.getLogsForTag("Geolocator").get(0).msg);
    }
}
