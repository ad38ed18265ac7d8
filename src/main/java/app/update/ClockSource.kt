package app.update

/**
 * Monotonic time in nanoseconds.
 */
object ClockSource : T3.a_2 {
    override fun b(): Any = System.nanoTime()
}
