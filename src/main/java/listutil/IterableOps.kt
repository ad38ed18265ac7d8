/*
 * Wraps take and toList; a negative count makes limit throw.
 */
package listutil

object IterableOps {
    /**
     * The first count items.
     */
    fun <T> limit(count: Int, items: Iterable<T>): List<T> = items.take(count)

    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
