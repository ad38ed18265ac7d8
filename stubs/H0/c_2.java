// Stand-in for the media player engine's posted callbacks; the engine is not served here. Kind
// 22 tells an audio sink listener that its track was released.
package H0;

public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((h0.o_2) target).a();
        }
    }
}
