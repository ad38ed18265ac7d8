package U3;

/**
 * A long that a lambda can change.
 */
public final class l_2 {
    public long m;
}
