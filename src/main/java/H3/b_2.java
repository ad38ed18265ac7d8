package H3;

/**
 * Thrown when no branch of an exhaustive choice matches.
 */
public final class b_2 extends RuntimeException {
}
