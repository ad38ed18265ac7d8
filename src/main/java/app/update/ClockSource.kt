/*
 * A nanosecond clock from System.nanoTime; only differences between its readings mean anything.
 */
package app.update

/**
 * Monotonic time in nanoseconds.
 */
object ClockSource : () -> Long {
    override fun invoke(): Long = System.nanoTime()
}
