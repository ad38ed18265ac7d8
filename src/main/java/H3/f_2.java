package H3;

/**
 * A value computed by its initializer on first use and kept.
 */
public final class f_2 {
    private T3.a_2 initializer;
    private Object value;

    public f_2(T3.a_2 initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object a() {
        if (initializer != null) {
            value = initializer.b();
            initializer = null;
        }
        return value;
    }
}
