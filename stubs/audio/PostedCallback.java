// Stand-in for the media player engine's posted callbacks; the engine is not served here. Kind
// 22 tells an audio sink listener that its track was released.
package audio;

public final class PostedCallback implements Runnable {
    public final int kind;
    public final Object target;

    public PostedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((AudioSinkListener) target).onTrackReleased();
        }
    }
}
