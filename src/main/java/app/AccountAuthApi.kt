/*
 * Sends the two account-service calls as JSON POSTs and turns each HTTP status into a decoded
 * result or a thrown exception. authorize sends a SHA-256 hash of the code verifier, and
 * requestToken sends the verifier itself, so callers must give both the same value. Neither method
 * keeps state between calls.
 */
package app

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import requests.accountHeaders
import java.security.MessageDigest

class AccountAuthApi {
    suspend fun authorize(
        transport: HttpClient,
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        codeVerifier: String,
    ): AuthorizeResponse {
        // Milliseconds since the epoch as a decimal string, read once per call and sent in the
        // request body.
        val now = System.currentTimeMillis().toString()

        return transport.post {
            method = HttpMethod.Post
            url("https://account-service.example/api/v1/authorize")
            contentType(ContentType.Application.Json)
            accountHeaders(clientId, clientSecret)
            // Each digest byte becomes two hex digits, with a byte of -1 formatting as ff, so the
            // 32-byte digest gives 64 characters.
            setBody(
                AuthorizeRequest(
                    redirectUri,
                    now,
                    // SHA-256 of the code verifier as lowercase hex
                    MessageDigest.getInstance("SHA-256")
                        .digest(codeVerifier.toByteArray())
                        .fold("") { acc: String, i: Byte -> acc + "%02x".format(i) }
                )
            )
        }.let { response ->
            when (response.status.value) {
                in 200..299 -> response.body<AuthorizeResponse>()
                // Only a 400 body is decoded as an error object; any other non-2xx status throws
                // with just the status.
                400 -> throw Exception(response.body<AuthorizeErrorResponse>().toString())
                else -> throw Exception("status=${response.status}")
            }
        }
    }

    suspend fun requestToken(
        transport: HttpClient,
        clientId: String,
        clientSecret: String,
        code: String,
        redirectUri: String,
        codeVerifier: String,
    ): TokenResponse {
        val body = TokenRequest(code, codeVerifier, redirectUri)

        return transport.post {
            method = HttpMethod.Post
            url("https://account-service.example/api/v1/token")
            contentType(ContentType.Application.Json)
            accountHeaders(clientId, clientSecret)
            setBody(body)
        }.let { response ->
            when (response.status.value) {
                // Success here means exactly 200, so a 201 or 204 falls to the else branch and
                // throws.
                200 -> response.body<TokenResponse>()
                400 -> throw Exception(response.body<TokenError>().toString())
                else -> throw Exception("status=${response.status}, body=${response.body<String>()}")
            }
        }
    }

    companion object {
        /**
         * The class holds no fields, so the two shared instances behave the same.
         */
        val instance = AccountAuthApi()
        val defaultInstance = AccountAuthApi()
    }
}
