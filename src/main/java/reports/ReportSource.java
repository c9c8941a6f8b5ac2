package reports;

import android.os.Build;

import com.peldetix.diag.models.telemetry.NonRemovableBlockDeviceInfoResponse;
import com.peldetix.diag.models.telemetry.OemData;
import com.peldetix.diag.models.telemetry.OsVersionInfo;
import com.peldetix.diag.models.telemetry.TpmDictionaryAttack;
import com.peldetix.diag.models.telemetry.TpmInfo;
import com.peldetix.diag.models.telemetry.TpmStatus;
import com.peldetix.diag.models.telemetry.TpmVersion;

import java.util.Collections;

import monitor.GscVersion;

// Fixed telemetry reports. Android gives an app no view of block devices, OEM data or a TPM, so
// those are empty; the OS version comes from Build.
public final class ReportSource {
    public static final NonRemovableBlockDeviceInfoResponse BLOCK_DEVICES = new NonRemovableBlockDeviceInfoResponse(Collections.emptyList());
    public static final OemData OEM_DATA = new OemData("");
    /**
     * Read once when the class loads.
     */
    public static final OsVersionInfo OS_VERSION = new OsVersionInfo(Build.VERSION.RELEASE, Build.ID, Build.VERSION.INCREMENTAL, Build.TYPE);
    /**
     * Every TPM field is zero, false or empty, with GSC version NOT_GSC.
     */
    public static final TpmInfo TPM = new TpmInfo(new TpmVersion(GscVersion.NOT_GSC, 0L, 0.0d, 0L, 0L, 0.0d, ""), new TpmStatus(false, false, false), new TpmDictionaryAttack(0L, 0L, false, 0L));

    /**
     * Only holds constants; never instantiated.
     */
    private ReportSource() {
    }
}
