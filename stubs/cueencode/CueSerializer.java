// Stand-in for the media player engine's cue encoder; the engine is not served here. It writes
// the duration (a long), the number of cues (an int) and each cue's text (modified UTF-8), as
// DataOutputStream writes them.
package cueencode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public final class CueSerializer {
    public static byte[] serialize(long durationUs, List<String> cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (String cue : cues) {
                out.writeUTF(cue);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
