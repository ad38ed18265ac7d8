/*
 * One shared, immutable empty list; adding to it throws UnsupportedOperationException.
 */
package listutil;

import java.util.Collections;
import java.util.List;

public final class NoItems {
    public static final List<Object> INSTANCE = Collections.emptyList();
}
