package app.diagnostics;

import android.util.Log;
import d9.ResultKt;
import d9.Triple;
import d9.Unit;
import h9.Continuation;
import j9.SuspendLambda;
import r9.Function3;

/**
 * Combines a download and an upload result, each a Triple of success flag, error text and measured
 * value, into one Res2.
 */
public final class NetworkBandwidthTestLambda extends SuspendLambda implements Function3 {
    public Triple download;

    public Triple upload;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        Triple triple = (Triple) obj;
        Triple triple2 = (Triple) obj2;
        Continuation continuation = (Continuation) obj3;

        NetworkBandwidthTestLambda lambda = new NetworkBandwidthTestLambda(3, continuation);

        lambda.download = triple;
        lambda.upload = triple2;

        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object sussec)
    {
        ResultKt.throwOnFailure(sussec);

        Triple download = this.download;
        Triple upload = this.upload;

        CharSequence charSequence = (CharSequence) download.second;

        // the download error is reported first; the upload error only when there is none
        String error = (String) (charSequence.length() == 0 ? (String) upload.second : charSequence);
        boolean isErr = error.length() > 0;

        int code;
        if (isErr) {
            // Code 2 means an error message is present, 1 means both directions succeeded, 0 means
            // at least one failed without a message.
            code = 2;
        } else {
            code = (!(Boolean) download.first || !(Boolean) upload.first) ? 0 : 1;
        }

        // Res2 takes the upload value before the download value; keep this order if either
        // changes.
        Res2 res = new Res2(code, error, ((Number) upload.third).doubleValue(), ((Number) download.third).doubleValue());

        Log.d("NetworkBandwidthTest", res + " <- download:" + download + ", upload:" + upload);

        return res;
    }

    public NetworkBandwidthTestLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
