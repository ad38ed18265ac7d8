/*
 * An immutable rectangle given by its lower and upper latitude and longitude; the constructor
 * stores the four values as given and checks no order between them.
 */
package geocoding;

/**
 * A rectangle of latitudes and longitudes.
 */
public final class Bounds {
    public final double lowerLatitude;
    public final double lowerLongitude;
    public final double upperLatitude;
    public final double upperLongitude;

    public Bounds(double lowerLatitude, double lowerLongitude, double upperLatitude, double upperLongitude) {
        this.lowerLatitude = lowerLatitude;
        this.lowerLongitude = lowerLongitude;
        this.upperLatitude = upperLatitude;
        this.upperLongitude = upperLongitude;
    }
}
