/*
 * Coroutine exception handler that, on a failure, resets the activity's quick actions, level
 * indicator and level to zero, then passes the exception to AdClickTracker.handleError.
 */
package app.flashlight.ui

import com.flashlight33.activities.MainFlashLight33Activity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashHandler(
    private val activity: MainFlashLight33Activity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val act = activity
        act.updateQuickActions("", false)
        act.levelIndicator.text = "0"
        MainFlashLight33Activity.setLevel(act, 0)
        AdClickTracker.handleError(exception as Exception, act)
    }

}
