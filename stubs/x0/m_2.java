// Stand-in for the media player engine's list registry; the engine is not served here.
package x0;

public final class m_2 {
    public final u_2 u = new u_2();
}
