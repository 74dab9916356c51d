/*
 * Runs as a coroutine body that checks a device report for the main activity and only logs which
 * case applies. create copies the report and activity into a new instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend with Unit. invokeSuspend
 * rethrows a failed result, then reads the report's locked and supported flags together with the
 * activity's reportCount.
 */
package app.flashlight.ui;

import android.util.Log;

import com.flashlight33.activities.MainFlashLight33Activity;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import functions.TwoArgFunction;

import lang.DeviceReport;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceReportCoroutine
        extends SuspendLambda
        implements TwoArgFunction {
    public final DeviceReport report;
    public final MainFlashLight33Activity activity;

    public DeviceReportCoroutine(DeviceReport deviceReport, MainFlashLight33Activity mainFlashLight33Activity, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.report = deviceReport;
        this.activity = mainFlashLight33Activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DeviceReportCoroutine(this.report, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DeviceReportCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // A locked report stops here before supported is read. Both fields are cast to Boolean, so
        // a null field throws on unboxing.
        if ((Boolean) this.report.locked) {
            Log.d("AndroidCode", "Device report locked, it's not supported");
            return Unit.INSTANCE;
        }
        boolean supported = (Boolean) this.report.supported;
        // Traced cases: supported with reportCount 2 logs the faulty case. Supported with count 1,
        // or unsupported with count 2, logs that no report is required. Unsupported with count 0
        // or 1 logs not supported.
        if (supported && this.activity.reportCount > 1) {
            Log.d("AndroidCode", "Device report may be faulty, showing chip and dialog");
        } else if (supported || this.activity.reportCount > 1) {
            Log.d("AndroidCode", "No report required, device is supported or already reported");
        } else {
            Log.d("AndroidCode", "Device not supported, showing chip and dialog");
        }

        return Unit.INSTANCE;
    }
}
