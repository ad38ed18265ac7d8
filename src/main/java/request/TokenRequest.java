/*
 * Holds a token request that kind 8 decodes in this order: scopes, audiences, scope holders,
 * flags, page token, tags, token holders, account requests.
 */
package request;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

/**
 * A request for tokens, read field by field in a fixed order.
 */
public final class TokenRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(8);

    public ArrayList scopes;
    public ArrayList audiences;
    public Object[] scopeHolders;
    public int flags;
    public String pageToken;
    public ArrayList tags;
    public ArrayList tokenHolders;
    public ArrayList accountRequests;
}
