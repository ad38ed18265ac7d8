/*
 * Implemented to receive each Location from LocationClient, or an error code.
 */
package geolocator;

import android.location.Location;

/**
 * Receives positions, or the code of the error that stopped them.
 */
public interface PositionListener {
    void onPosition(Location location);

    void onError(int code);
}
