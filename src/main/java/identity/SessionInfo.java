/*
 * Pairs a session identifier with a flag for whether the session is active; both are final.
 */
package identity;

import app.parcel.ParcelCreator;

/**
 * A sign-in session.
 */
public final class SessionInfo {
    public static final ParcelCreator CREATOR = new ParcelCreator(18);

    public final String sessionId;
    public final boolean active;

    public SessionInfo(String sessionId, boolean active) {
        this.sessionId = sessionId;
        this.active = active;
    }
}
