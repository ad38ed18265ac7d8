package app.update;

import channel.CallResult;
import channel.MethodChannel;

import E2.F_2;
import E2.I_2;
import E2.a0_2;

import android.media.AudioTrack;
import android.os.Handler;

import com.example.unwall_library_app.WebsiteMainActivity;

import e0.K_2;
import e0.N_2;

import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import l0.V_2;

import n0.x;

/**
 * The kind field selects the behavior, and the meaning of first, second and third depends on kind.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 1 task that forwards one download event to the update channel.
     */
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
            // Looks up a delta patch and caches it for the next downloadUpdate. Reports the bytes
            // to download: the patch size when one is found, otherwise the full APK size.
            case 0:
                CallResult result = (CallResult) this.second;
                WebsiteMainActivity requestingActivity = (WebsiteMainActivity) this.first;
                ApkInfo apk = (ApkInfo) this.third;
                UpdateDownloader updateDownloader = requestingActivity.updateDownloader;
                updateDownloader.getClass();
                DeltaPatchSource deltaPatch = updateDownloader.findDeltaPatch(apk);
                updateDownloader.cachedPatch = new CachedDeltaPatch(apk, deltaPatch);
                result.success(deltaPatch != null ? deltaPatch.patch.sizeBytes : apk.sizeBytes);
                break;
            case 1:
                websiteMainActivity = (WebsiteMainActivity) this.first;
                UpdateResult updateResult = (UpdateResult) this.second;
                DownloadEvent downloadEvent = (DownloadEvent) this.third;
                // Events for a replaced update, or arriving once the activity is closing or
                // destroyed, are dropped. The match is by identity, not equals.
                if (websiteMainActivity.pendingInstall == updateResult && !websiteMainActivity.isDestroyed() && !websiteMainActivity.isFinishing()) {
                    if (downloadEvent instanceof DownloadProgress) {
                        MethodChannel updateChannel = websiteMainActivity.updateChannel;
                        if (updateChannel != null) {
                            Pair[] pairs = new Pair[2];
                            DownloadProgress progress = (DownloadProgress) downloadEvent;
                            pairs[0] = new Pair("received", progress.received);
                            pairs[1] = new Pair("total", progress.total);
                            updateChannel.invokeMethod("downloadProgress", MapsKt.mapOf(pairs), null);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("updateChannel");
                            throw null;
                        }
                    } else {
                        // Only DownloadProgress and MergingPatch are expected; any other event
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
                V_2 holder = (V_2) this.second;
                F_2 source = (F_2) this.first;
                B0.F_2 selected = (B0.F_2) this.third;
                m0.d_2 component = holder.c;
                a0_2 items = source.f();
                K2.k_2 tracker = component.d;
                K_2 target = component.g;
                target.getClass();
                tracker.getClass();
                tracker.b = I_2.k(items);
                if (!items.isEmpty()) {
                    tracker.e = (B0.F_2) items.get(0);
                    selected.getClass();
                    tracker.f = selected;
                }
                if (((B0.F_2) tracker.d) == null) {
                    tracker.d = K2.k_2.e(target, (I_2) tracker.b, (B0.F_2) tracker.e, (N_2) tracker.a);
                }
                tracker.m(((l0.F_2) target).m());
                break;
            case 3:
                // Releases the audio track. Then, even if that fails, it notifies the listener
                // while its handler thread is alive and drops one user of the shared executor.
                AudioTrack audioTrack = (AudioTrack) this.second;
                Handler handler = (Handler) this.first;
                h0.o_2 listener = (h0.o_2) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new H0.c_2(22, listener));
                    }
                    synchronized (x.r) {
                        int pending = x.t - 1;
                        x.t = pending;
                        // The last user shuts the executor down and clears the field.
                        if (pending == 0) {
                            ExecutorService executorService = x.s;
                            executorService.getClass();
                            executorService.shutdown();
                            x.s = null;
                        }
                    }
                }
                break;
            default:
                x0.f_2 owner = (x0.f_2) this.second;
                String value = (String) this.first;
                x0.e_2 item = (x0.e_2) this.third;
                x0.p_2 state = (x0.p_2) owner.o.n;
                x0.r_2 view = state.d;
                state.c = value;
                x0.F_2 found = item.C();
                if (found != null) {
                    x0.m_2 registry = view.p;
                    int key = item.h();
                    registry.u.o.put(key, found);
                    view.H = true;
                }
                view.l();
                break;
        }
    }

    /**
     * Arguments arrive as (second, first, third, kind), which differs from the field order.
     */
    public UpdateTask(Object second, Object first, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
