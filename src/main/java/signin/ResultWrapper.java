/*
 * Holds a status with its result body as kind 3 reads them: version code from field 1, status
 * object from field 2, body object from field 3.
 */
package signin;

import app.parcel.ParcelCreator;
import model.ResultBody;
import status.StatusData;

/**
 * A status with the body of the result it belongs to.
 */
public final class ResultWrapper {
    public static final ParcelCreator CREATOR = new ParcelCreator(3);

    public final int versionCode;
    public final StatusData status;
    public final ResultBody body;

    public ResultWrapper(int versionCode, StatusData status, ResultBody body) {
        this.versionCode = versionCode;
        this.status = status;
        this.body = body;
    }
}
