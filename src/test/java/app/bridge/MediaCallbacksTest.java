/*
 * Exercises playback callbacks reached through CallbackRouter and UpdateTask: encoding subtitle
 * cues, building audio track candidates, converting time to a sample index, matching views by
 * class, and UpdateTask kinds 2, 3 and 4, which update analytics queue state, release an audio
 * track and refresh a view state. Each test builds the target directly, runs one callback and
 * checks only the fields that callback changed.
 */
package app.bridge;

import static org.junit.Assert.*;

import analytics.AnalyticsCollector;
import analytics.AnalyticsHolder;
import analytics.MediaPeriodQueueTracker;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.TextView;
import app.update.UpdateTask;
import audio.AudioSink;
import audio.AudioSinkListener;
import collect.ItemSequence;
import collect.ItemsBuilder;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import player.EnginePlayer;
import source.MediaPeriodId;
import source.MediaPeriodIds;
import source.MediaPeriodQueue;
import subtitles.CueSink;
import subtitles.EncodedCues;
import subtitles.TimedCues;
import trackselect.AudioTrackCandidate;
import trackselect.SelectionParameters;
import tracks.TrackSet;
import viewstate.Entry;
import viewstate.EntryView;
import viewstate.Item;
import viewstate.StateHolder;
import viewstate.StateOwner;
import viewstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class MediaCallbacksTest {
    /**
     * Records every sample the base class outputs so the test can compare it with all samples the
     * sink was handed.
     */
    static class Sink extends CueSink {
        final List<EncodedCues> out = new ArrayList<>();
        Sink(long start) { super(start); }
        @Override public void output(EncodedCues cues) { out.add(cues); }
    }

    @Test
    public void encodesCuesAndOutputsThoseEndingAtOrAfterStart() throws Exception {
        // With this start every sample is output; with 1000, only cues that end at 1000 or later
        // are.
        Sink none = new Sink(-9223372036854775807L), timed = new Sink(1000);
        TimedCues cues = new TimedCues(List.of("a", "bé"), 400, 600), early = new TimedCues(List.of("c"), 0, 999);
        // Route 26 encodes each cue list as one sample stamped with its start time.
        new CallbackRouter(26, none).accept(cues);
        new CallbackRouter(26, timed).accept(cues);
        // cues start at 400 and run 600, ending at 1000, so timed outputs them; early ends at 0 +
        // 999 = 999, so it is kept among samples but not output.
        new CallbackRouter(26, timed).accept(early);
        assertEquals(none.samples, none.out);
        assertEquals(2, timed.samples.size());
        assertEquals(List.of(timed.samples.get(0)), timed.out);
        EncodedCues e = timed.out.get(0);
        assertEquals(400, e.timeUs);
        // The sample data is the 600 as a long, the cue count as an int, then each cue through
        // writeUTF, which round-trips text such as bé, with nothing after.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(e.data));
        assertEquals(600, in.readLong());
        assertEquals(2, in.readInt());
        assertEquals("a", in.readUTF());
        assertEquals("bé", in.readUTF());
        assertEquals(0, in.available());
        ItemsBuilder builder = new ItemsBuilder();
        // Route 0 with an ItemsBuilder adds the cue list as a single item.
        new CallbackRouter(0, builder).accept(early);
        assertEquals(List.of(early), builder.build());
    }

    @Test
    public void createsOneAudioCandidatePerTrackInOrder() {
        SelectionParameters params = new SelectionParameters();
        TrackSet group = new TrackSet(2);
        // For renderer 3 and one support value per track, each candidate takes its position as
        // track index and the support value at that position.
        ItemSequence seq = new CallbackRouter(0, params).create(3, group, new int[] {4, 5});
        assertEquals(2, seq.size());
        for (int i = 0; i < 2; i++) {
            AudioTrackCandidate c = (AudioTrackCandidate) seq.get(i);
            assertEquals(3, c.rendererIndex);
            assertSame(group, c.group);
            assertEquals(i, c.trackIndex);
            assertSame(params, c.parameters);
            assertEquals(4 + i, c.support);
        }
    }

    @Test
    public void convertsMicrosToSampleIndexClampedToLastSample() {
        // 2,000,000 µs at 44,100 Hz is 2 s × 44,100 = 88,200 samples; with only 50,000 samples the
        // index clamps to the last one, 49,999.
        assertEquals(88200, new CallbackRouter(0, new extract.StreamInfo(44100, 100000)).toTargetTime(2000000));
        assertEquals(49999, new CallbackRouter(0, new extract.StreamInfo(44100, 50000)).toTargetTime(2000000));
    }

    @Test
    public void matchesViewsOfListedClasses() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A view matches when it is an instance of any listed class; a plain View is no TextView.
        assertTrue(new CallbackRouter(0, new Class<?>[] {TextView.class, View.class}).matches(view));
        assertFalse(new CallbackRouter(0, new Class<?>[] {TextView.class}).matches(view));
    }

    @Test
    public void kind2TracksQueuePlayingReadingCurrentAndTimeline() {
        MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker();
        Object timeline = new Object(), later = new Object();
        MediaPeriodId p0 = new MediaPeriodId("p0"), p1 = new MediaPeriodId("p1");
        MediaPeriodIds queue = new MediaPeriodIds();
        queue.add(p0);
        queue.add(p1);
        // Kind 2 copies the queue into the tracker, takes its first period as playing, the given
        // period as reading and current, and the player's timeline.
        new UpdateTask(new AnalyticsHolder(new AnalyticsCollector(tracker, new EnginePlayer(timeline, "p1"))), new MediaPeriodQueue(queue), p1, 2).run();
        assertEquals(queue, tracker.queue);
        assertNotSame(queue, tracker.queue);
        assertSame(p0, tracker.playing);
        assertSame(p1, tracker.reading);
        assertSame(p1, tracker.current);
        assertSame(timeline, tracker.timeline);
        // A second run with a player naming p0 leaves current at p1 but replaces the timeline.
        new UpdateTask(new AnalyticsHolder(new AnalyticsCollector(tracker, new EnginePlayer(later, "p0"))), new MediaPeriodQueue(queue), p1, 2).run();
        assertSame(p1, tracker.current);
        assertSame(later, tracker.timeline);
    }

    @Test
    public void kind3ReleasesTrackTellsListenerAndLastUserShutsExecutor() throws Exception {
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        List<Thread> told = new CopyOnWriteArrayList<>();
        AudioSinkListener listener = () -> told.add(Thread.currentThread());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Two users share the release executor, so only the second release brings the count to 0.
        AudioSink.releaseExecutor = executor;
        AudioSink.pendingReleases = 2;
        for (int users = 1; users >= 0; users--) {
            AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder()
                    .setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).setBufferSizeInBytes(4096).build();
            // Kind 3 releases the track at once, as the state check shows, and posts the listener
            // call to the handler's thread.
            new UpdateTask(track, handler, listener, 3).run();
            assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
            // The listener runs only after the audio looper is idled.
            Shadows.shadowOf(thread.getLooper()).idle();
            assertEquals(2 - users, told.size());
            assertSame(thread, told.get(0));
            assertEquals(users, AudioSink.pendingReleases);
            // When the count reaches 0 the executor is shut down and the static reference cleared;
            // before that both remain.
            assertEquals(users == 0, executor.isShutdown());
            assertSame(users == 0 ? null : executor, AudioSink.releaseExecutor);
        }
        thread.quitSafely();
    }

    @Test
    public void kind4StoresValueRegistersEntryAndRefreshesView() {
        ViewState state = new ViewState();
        state.view = new EntryView();
        StateHolder holder = new StateHolder();
        holder.state = state;
        Entry entry = new Entry();
        // Kind 4 stores the value, registers the entry under key 7 in the view's registry, and
        // marks the view changed with a single refresh.
        new UpdateTask(new StateOwner(holder), "chosen", new Item(7, entry), 4).run();
        assertEquals("chosen", state.value);
        assertSame(entry, state.view.registry.table.byKey.get(7));
        assertTrue(state.view.changed);
        assertEquals(1, state.view.refreshes);
    }
}
