/*
 * Pairs an APK description with the channel result to answer for it, with equality and hashing
 * over both fields.
 */
package app.update;

import channel.CallResult;

public final class UpdateResult {
    public final ApkInfo apk;
    public final CallResult result;

    public UpdateResult(ApkInfo apk, CallResult result) {
        this.apk = apk;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateResult) {
                UpdateResult updateResult = (UpdateResult) obj;
                if (this.apk.equals(updateResult.apk) && this.result.equals(updateResult.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination of both field hashes, consistent with equals.
        return this.result.hashCode() + (this.apk.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Update(apk=" + this.apk + ", result=" + this.result + ")";
    }
}
