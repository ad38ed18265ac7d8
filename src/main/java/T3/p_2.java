package T3;

/**
 * A function of two arguments.
 */
public interface p_2 {
    Object f(Object first, Object second);
}
