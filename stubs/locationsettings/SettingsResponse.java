// Stand-in for Play services' location settings response; Play services are not served here. It
// carries which location providers are usable, or no states at all.
package locationsettings;

public final class SettingsResponse {
    public final Result result;

    public SettingsResponse(States states) {
        this.result = new Result(states);
    }

    public static final class Result {
        public final States states;

        public Result(States states) {
            this.states = states;
        }
    }

    public static final class States {
        public final boolean gpsUsable;
        public final boolean networkUsable;

        public States(boolean gpsUsable, boolean networkUsable) {
            this.gpsUsable = gpsUsable;
            this.networkUsable = networkUsable;
        }
    }
}
