package app.flashlight.ui

import android.os.Build
import com.fentetor.flashlight.flashalert.sosflash.R
import com.flashlight33.activities.MainFlashLight33Activity
import kotlinx.coroutines.Dispatchers
import lang.DeviceReport
import kotlinx.coroutines.withContext
import java.util.Locale

class ExcludedDeviceCheck(private val activity: MainFlashLight33Activity) {

    suspend fun check() {
        val resources = activity.resources
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val device = Build.DEVICE.lowercase(Locale.ROOT)

        var model: String? = null
        var deviceExists = false

        val stream = resources.openRawResource(R.raw.excluded_devices)
        val reader = stream.bufferedReader()
        // The first line of the list is a header
        val lines = reader.lines().skip(1)

        // Stops at the first matching row. Rows with fewer than three columns never match, because
        // getOrNull yields null.
        // The reader, and the raw resource under it, is closed once the rows are read.
        val excluded = reader.use { lines.anyMatch { line ->
            val columns = line.split(",").map { it.trim().lowercase(Locale.ROOT) }
            if (columns.getOrNull(0) == manufacturer && columns.getOrNull(1) == brand && columns.getOrNull(2) == device) {
                model = columns.getOrNull(3)
                deviceExists = true
                return@anyMatch true
            }
            false
        } }

        val deviceReport = DeviceReport(excluded, deviceExists)
        // Reading the raw list runs on the caller's dispatcher. Only the report step moves to the
        // main thread.
        withContext(Dispatchers.Main) {
            DeviceReportCoroutine(deviceReport, activity, null).invoke(this, null)
        }
    }
}
