/*
 * Passes the caught cause through a helper, hands the result and collector to handleException,
 * then returns it.
 */
package app.coroutines

internal class CatchErrorCollector(
    private val sinks: List<(suspend (Throwable) -> Unit)?>,
    private val variant: Int
) {
    suspend operator fun invoke(collector: j8.b_2, cause: Throwable): Throwable {
        val throwable = l8.a_2.a(cause)

        handleException(sinks, throwable, collector)

        return throwable
    }
}
