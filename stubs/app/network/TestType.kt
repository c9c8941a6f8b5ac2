// Stand-in for the ndt7-client-android NDTTest.TestType (not served).
package app.network

enum class TestType { DOWNLOAD, UPLOAD }
