/*
 * Runnable whose behaviour is chosen by kind, with three untyped slots cast per branch. Kind 0
 * searches for a delta patch, stores the outcome in the downloader's cachedPatch and replies with
 * the byte count to fetch. Kind 1 forwards a download event to the activity's update channel, and
 * kind 2 refreshes a media period queue tracker. Kind 3 releases an AudioTrack, and any other kind
 * updates a view state.
 */
package app.update;

import analytics.AnalyticsCollector;
import analytics.AnalyticsHolder;
import analytics.MediaPeriodQueueTracker;

import audio.AudioSink;
import audio.AudioSinkListener;
import audio.PostedCallback;

import channel.CallResult;
import channel.MethodChannel;

import collect.ImmutableList;

import android.media.AudioTrack;
import android.os.Handler;

import com.example.unwall_library_app.WebsiteMainActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import player.EnginePlayer;
import player.Player;

import source.MediaPeriodId;
import source.MediaPeriodIds;
import source.MediaPeriodQueue;

import viewstate.Entry;
import viewstate.EntryRegistry;
import viewstate.EntryView;
import viewstate.Item;
import viewstate.StateOwner;
import viewstate.ViewState;

public final class UpdateTask implements Runnable {
    /**
     * Each value expects specific types in first, second and third; a mismatch fails with
     * ClassCastException in run.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UpdateTask(WebsiteMainActivity websiteMainActivity, UpdateResult updateResult, DownloadEvent downloadEvent) {
        this.kind = 1;
        this.first = websiteMainActivity;
        this.second = updateResult;
        this.third = downloadEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebsiteMainActivity websiteMainActivity;
        switch (this.kind) {
            case 0:
                CallResult result = (CallResult) this.second;
                WebsiteMainActivity requestingActivity = (WebsiteMainActivity) this.first;
                ApkInfo apk = (ApkInfo) this.third;
                UpdateDownloader updateDownloader = requestingActivity.updateDownloader;
                DeltaPatchSource deltaPatch = updateDownloader.findDeltaPatch(apk);
                // Cached even when null, so a later downloadUpdate for an equal apk skips a second
                // search.
                updateDownloader.cachedPatch = new CachedDeltaPatch(apk, deltaPatch);
                // A 2,000,000-byte patch for a 30,000,000-byte APK replies 2000000; with no patch,
                // the full size is sent.
                result.success(deltaPatch != null ? deltaPatch.patch.sizeBytes : apk.sizeBytes);
                break;
            case 1:
                websiteMainActivity = (WebsiteMainActivity) this.first;
                UpdateResult updateResult = (UpdateResult) this.second;
                DownloadEvent downloadEvent = (DownloadEvent) this.third;
                // Events are dropped once the activity has moved to another pending install,
                // compared by reference, or is being torn down.
                if (websiteMainActivity.pendingInstall == updateResult && !websiteMainActivity.isDestroyed() && !websiteMainActivity.isFinishing()) {
                    if (downloadEvent instanceof DownloadProgress) {
                        MethodChannel updateChannel = websiteMainActivity.updateChannel;
                        if (updateChannel != null) {
                            DownloadProgress progress = (DownloadProgress) downloadEvent;
                            // Sends received and total byte counts with no result handler.
                            updateChannel.invokeMethod("downloadProgress", MapsKt.mapOf(new Pair("received", progress.received), new Pair("total", progress.total)), null);
                            break;
                        } else {
                            // An unset channel throws as an uninitialized property instead of
                            // dropping the event.
                            Intrinsics.throwUninitializedPropertyAccessException("updateChannel");
                            throw null;
                        }
                    } else {
                        // Only DownloadProgress and MergingPatch are handled; any other event type
                        // throws.
                        if (!Intrinsics.areEqual(downloadEvent, MergingPatch.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        MethodChannel mergeChannel = websiteMainActivity.updateChannel;
                        if (mergeChannel != null) {
                            mergeChannel.invokeMethod("mergingPatch", null, null);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("updateChannel");
                            throw null;
                        }
                    }
                }
                break;
            case 2:
                AnalyticsHolder holder = (AnalyticsHolder) this.second;
                MediaPeriodQueue source = (MediaPeriodQueue) this.first;
                MediaPeriodId selected = (MediaPeriodId) this.third;
                AnalyticsCollector component = holder.collector;
                MediaPeriodIds items = source.periodIds();
                MediaPeriodQueueTracker tracker = component.tracker;
                Player target = component.player;
                // getClass() only forces a NullPointerException on a null player; the same holds
                // for selected below.
                target.getClass();
                tracker.queue = ImmutableList.copyOf(items);
                // An empty queue leaves playing and reading as they were.
                if (!items.isEmpty()) {
                    tracker.playing = items.get(0);
                    selected.getClass();
                    tracker.reading = selected;
                }
                // An existing current value is kept; it is computed only when absent.
                if (tracker.current == null) {
                    tracker.current = MediaPeriodQueueTracker.findCurrent(target, tracker.queue, tracker.playing, tracker.period);
                }
                tracker.updateTimeline(((EnginePlayer) target).getCurrentTimeline());
                break;
            case 3:
                AudioTrack audioTrack = (AudioTrack) this.second;
                Handler handler = (Handler) this.first;
                AudioSinkListener listener = (AudioSinkListener) this.third;
                // Flush or release may throw, yet the listener is still notified and the release
                // count still drops.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Posting is skipped when the handler's thread has ended, since nothing would
                    // run the callback.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostedCallback(22, listener));
                    }
                    // The release count is shared and guarded by releaseLock. When it goes from 1
                    // to 0, the executor is shut down and its reference cleared.
                    synchronized (AudioSink.releaseLock) {
                        if (--AudioSink.pendingReleases == 0) {
                            AudioSink.releaseExecutor.shutdown();
                            AudioSink.releaseExecutor = null;
                        }
                    }
                }
                break;
            default:
                StateOwner owner = (StateOwner) this.second;
                String value = (String) this.first;
                Item item = (Item) this.third;
                ViewState state = owner.holder.state;
                EntryView view = state.view;
                // The value is stored before the lookup. changed is set only when an entry was
                // registered under the item's key, but the view refreshes either way.
                state.value = value;
                Entry found = item.findEntry();
                if (found != null) {
                    EntryRegistry registry = view.registry;
                    int key = item.key();
                    registry.table.byKey.put(key, found);
                    view.changed = true;
                }
                view.refresh();
                break;
        }
    }

    /**
     * Arguments fill second, first, third, then kind, so the first parameter lands in second.
     */
    public UpdateTask(Object second, Object first, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
