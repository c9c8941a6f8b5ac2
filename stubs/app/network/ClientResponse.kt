// Stand-in for the ndt7-client-android ClientResponse (not served): the bytes a test moved and
// the time it took.
package app.network

class ClientResponse(val stats: Stats) {
    class Stats(val bytes: Double, val elapsedMicros: Long)
}
