// Stand-in for androidx.activity's ActivityResultContracts (served only as an AAR): the contract that
// asks for several runtime permissions at once.
package androidx.activity.result.contract

class ActivityResultContracts {
    class RequestMultiplePermissions
}
