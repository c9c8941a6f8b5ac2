// Stand-in for androidx.lifecycle.AndroidViewModel (lifecycle-viewmodel is served only as an AAR):
// a view model built with the Application.
package androidx.lifecycle

import android.app.Application

/**
 * No getApplication here, unlike the library's class.
 */
open class AndroidViewModel(@Suppress("unused") private val application: Application) : ViewModel()
