/*
 * Immutable snapshot of an operation's progress: a byte count, a name, whether it is finished and
 * a percentage, all set once.
 */
package status;

import app.parcel.ParcelCreator;

/**
 * How far an operation has come.
 */
public final class ProgressData {
    public static final ParcelCreator CREATOR = new ParcelCreator(26);

    public final long bytes;
    public final String name;
    public final boolean done;
    public final int percent;

    public ProgressData(long bytes, String name, boolean done, int percent) {
        this.bytes = bytes;
        this.name = name;
        this.done = done;
        this.percent = percent;
    }
}
