/*
 * Registers itself with the LocationManager for GPS fixes and passes each new Location straight to
 * its PositionListener. Updates arrive on the main thread because the context's main executor is
 * given.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import geolocator.PositionListener;

/**
 * Requests position updates from the GPS provider and hands them to a listener on the main thread.
 */
public final class LocationClient implements LocationListener {
    private final Context context;
    private final PositionListener listener;
    /**
     * The request to make again once the location settings allow it.
     */
    public LocationRequest pendingRequest;

    public LocationClient(Context context, PositionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestUpdates(LocationRequest request) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        // Needs location permission; without it the call throws SecurityException. Registering
        // this listener again replaces its earlier request.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request, context.getMainExecutor(), this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is passed on unchanged, with no filtering.
        listener.onPosition(location);
    }
}
