/*
 * Combines an authorization's parts: consent, the response, the credential and the session, plus a
 * session id, a status code and two flags, resolved and complete. Each part may be null, and
 * nothing here ties sessionId to session.sessionId.
 */
package identity;

import app.parcel.ParcelCreator;

/**
 * The outcome of an authorization.
 */
public final class AuthorizationResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(12);

    public final ConsentData consent;
    public final AuthorizationResponse response;
    public final String sessionId;
    public final boolean resolved;
    public final int status;
    public final CredentialData credential;
    public final SessionInfo session;
    public final boolean complete;

    public AuthorizationResult(ConsentData consent, AuthorizationResponse response, String sessionId, boolean resolved, int status, CredentialData credential, SessionInfo session, boolean complete) {
        this.consent = consent;
        this.response = response;
        this.sessionId = sessionId;
        this.resolved = resolved;
        this.status = status;
        this.credential = credential;
        this.session = session;
        this.complete = complete;
    }
}
