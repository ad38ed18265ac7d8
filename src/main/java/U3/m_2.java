package U3;

/**
 * An object reference that a lambda can change.
 */
public final class m_2 {
    public Object m;
}
