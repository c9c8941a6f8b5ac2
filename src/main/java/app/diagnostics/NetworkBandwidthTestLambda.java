package app.diagnostics;

import android.util.Log;
import kotlin.Triple;
import kotlin.jvm.functions.Function2;

/**
 * Combines a download and an upload result, each a Triple of success flag, error text and measured
 * value, into one BandwidthTestResponse.
 */
public final class NetworkBandwidthTestLambda implements Function2<Triple, Triple, BandwidthTestResponse> {

    @Override
    public final BandwidthTestResponse invoke(Triple download, Triple upload)
    {
        CharSequence charSequence = (CharSequence) download.getSecond();

        // the download error is reported first; the upload error only when there is none
        String error = (String) (charSequence.length() == 0 ? (String) upload.getSecond() : charSequence);
        boolean isErr = error.length() > 0;

        int code;
        if (isErr) {
            // Code 2 means an error message is present, 1 means both directions succeeded, 0 means
            // at least one failed without a message.
            code = 2;
        } else {
            code = (!(Boolean) download.getFirst() || !(Boolean) upload.getFirst()) ? 0 : 1;
        }

        // BandwidthTestResponse takes the upload value before the download value; keep this order
        // if either changes.
        BandwidthTestResponse res = new BandwidthTestResponse(code, error, ((Number) upload.getThird()).doubleValue(), ((Number) download.getThird()).doubleValue());

        Log.d("NetworkBandwidthTest", res + " <- download:" + download + ", upload:" + upload);

        return res;
    }
}
