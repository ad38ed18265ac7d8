/*
 * Called once per DownloadEvent, such as DownloadProgress or MergingPatch, as the download runs.
 */
package callbacks;

import app.update.DownloadEvent;

/**
 * Receives the events of a running download, on the downloading thread.
 */
public interface DownloadEventCallback {
    void onEvent(DownloadEvent event);
}
