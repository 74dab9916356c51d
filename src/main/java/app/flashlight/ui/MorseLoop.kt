/*
 * Flashes a Morse message on the torch and repeats it, with a 1.4-second pause between runs, until
 * the activity's morseRunning flag turns false. The MorseSender callback switches the torch for
 * each signal and vibrates during lit signals when vibration is on. It rewrites the quick-actions
 * text only when the character changes, and returns morseRunning so the sender can stop early.
 */
package app.flashlight.ui

import android.os.VibrationEffect
import app.torch.MorseSender
import app.vibration.VibratorHolder
import com.fentetor.flashlight.flashalert.sosflash.R
import com.flashlight33.activities.MainFlashLight33Activity
import kotlinx.coroutines.delay

class MorseLoop(
    private val activity: MainFlashLight33Activity,
    private val morse: String
) {

    suspend fun execute() {
        // Starting at Char.MIN_VALUE makes the first character normally differ, so its text is
        // shown.
        var activeChar = Char.MIN_VALUE

        // A true value lights the torch at the screen's level. The lambda returns morseRunning to
        // the sender.
        val sender = MorseSender { char, displayMorse, delay, value ->
            activity.flashController().setEnabled(value)

            if (activity.vibrationEnabled && value)
                VibratorHolder.vibrator?.vibrate(VibrationEffect.createOneShot(delay, 80))

            if (activeChar != char) {
                activity.quickActionsView.text = activity.getString(
                    R.string.textview_quick_actions_morse, char, displayMorse
                )
                activeChar = char
            }

            activity.morseRunning
        }

        if (!activity.morseRunning) {
            activity.updateQuickActions("", false)
            return
        }

        sender.send(morse)

        do {
            // The flag is read again after the pause, so a stop during the 1400 ms wait sends
            // nothing more.
            if (activity.morseRunning) delay(1400L)
            if (!activity.morseRunning) break
            sender.send(morse)
        } while (activity.morseRunning)

        activity.updateQuickActions("", false)
    }

}
