/*
 * Runs the next pipeline step, with variant choosing how failures reach the handler. Variants 0
 * and 1 catch any error from proceed, pass a request view and the error to the handler, and
 * rethrow a non-null returned Throwable; a null result swallows the error.
 */
package app.coroutines

internal class RetryFlowCollector(
    private val handler: suspend (Any?, Any?) -> Any?,
    private val variant: Int
) {
    suspend operator fun invoke(context: x8.f_2<*, *>, subject: Any?) {
        when (variant) {
            0 -> {
                try {
                    context.proceed()
                } catch (error: Throwable) {
                    val request = (context.f as z7.c_2).d()
                    // A non-null handler result that is not a Throwable fails this cast.
                    val result = handler(request, error) as Throwable?
                    if (result != null) {
                        throw result
                    }
                }
            }
            1 -> {
                try {
                    context.proceed()
                } catch (error: Throwable) {
                    // Unlike variant 0, the request is wrapped in a RequestSnapshot.
                    val request = RequestSnapshot(context.f as j8.c_2)
                    val result = handler(request, error) as Throwable?
                    if (result != null) {
                        throw result
                    }
                }
            }
            else -> {
                // The handler gets the context and decides itself when to proceed.
                handler(context.f, context::proceed)
            }
        }
    }
}
