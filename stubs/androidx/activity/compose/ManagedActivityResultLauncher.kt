// Stand-in for activity-compose's ManagedActivityResultLauncher (not served): starts the request
// that rememberLauncherForActivityResult set up.
package androidx.activity.compose

class ManagedActivityResultLauncher<I, O>(private val start: (I) -> Unit) {
    fun launch(input: I) = start(input)
}
