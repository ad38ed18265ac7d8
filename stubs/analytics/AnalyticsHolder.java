// Stand-in for the media player engine's analytics holder; the engine is not served here.
package analytics;

public final class AnalyticsHolder {
    public final AnalyticsCollector collector;

    public AnalyticsHolder(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
