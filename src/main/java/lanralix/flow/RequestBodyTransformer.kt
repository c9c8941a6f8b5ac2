/*
 * Builds a Ktor request-body transform that passes each request and body to orchestrate, along
 * with the list, set and plugin builder captured at creation.
 */
package lanralix.flow

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.TransformRequestBodyContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.reflect.TypeInfo

/**
 * The TypeInfo argument is ignored.
 */
internal fun requestBodyTransformer(
    roleAbstractList: List<*>,
    applies: Set<*>,
    context: ClientPluginBuilder<*>,
): suspend TransformRequestBodyContext.(HttpRequestBuilder, Any, TypeInfo?) -> Any? = { request, body, _ ->
    orchestrate(roleAbstractList, applies, context, request, body)
}
