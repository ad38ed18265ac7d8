/*
 * Shared ClientOptions with no state; equality and hash read no fields.
 */
package auth.options;

import api.ClientOptions;
import common.Equality;

import java.util.Arrays;

public final class DefaultOptions implements ClientOptions {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof DefaultOptions))
            return false;

        // Other DefaultOptions instances reach here; the result combines five Equality.equal
        // checks on null, independent of either object.
        return (((Equality.equal(null, null) &&
                (Equality.equal(null, null)) &&
                (Equality.equal(null, null)) &&
                (Equality.equal(null, null)) &&
                (Equality.equal(null, null)))));
    }

    @Override
    public int hashCode() {
        // Constant array, so every instance gets the same hash.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
