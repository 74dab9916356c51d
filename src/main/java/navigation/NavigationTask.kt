/*
 * Turns ad and dialog outcomes into navigation, measures RecyclerView child edges, and serves as a
 * flow, all in one class. An integer kind picks the branch in each callback, and the data field
 * holds the payload that branch casts. The same kind means different things per role. For the
 * choice callbacks, 0 to 4 pick splash or screen navigation and any other value closes a dialog.
 * For bounds, 0 means horizontal and any other value vertical. For collect, 0 emits data and other
 * values run a stored block. The constructor must match the role, or the casts throw
 * ClassCastException.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCallback
import androidx.recyclerview.widget.DecoratedEdges
import app.ads.AppPrefs
import app.settings.ModeClickListener
import ads.ChoiceListener
import callbacks.AdCloseCallback
import com.fentetor.flashlight.flashalert.sosflash.MyApplication
import com.fentetor.flashlight.flashalert.sosflash.SplashActivity
import com.colorflashscreen.MainColorScreenActivity
import com.solmelin.CustomInputActivity
import com.solmelin.SettingsFlashNightActivity
import com.sdk.extiapp.MultiSdkThankYouActivity
import dialogs.DialogClickListener
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.SafeFlowCollector
import library.info.TypedHolder
import logging.Logger

/**
 * Each interface method switches on kind on its own, so an instance only works in a role when its
 * data fits the branch that kind reaches there.
 */
class NavigationTask : ChoiceListener, Flow<Any?>, ViewBoundsCallback {

    // Selects which of the callbacks this instance acts as
    @JvmField
    val kind: Int
    /**
     * The type depends on kind. It is an AdCloseCallback, SplashActivity, ModeClickListener or
     * DialogClickListener for the choice callbacks, unused by the bounds methods, and the value or
     * block for collect.
     */
    @JvmField
    val data: Any?

    constructor(kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
    }

    /**
     * Kind 0 with SharingCommand.START as data, so collect emits that single command.
     */
    constructor() {
        this.kind = 0
        this.data = SharingCommand.START
    }

    /**
     * Kind 1 stores the block, so collect runs it instead of emitting data.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.kind = 1
        this.data = block
    }

    /**
     * The message s is never read; each branch only casts data to the type its kind requires.
     */
    override fun onFailure(s: String) {
        when (kind) {
            0 -> {
                ((data as AdCloseCallback).activity as SplashActivity).loadMain()
            }
            1 -> {
                // For kind 1 the data is the splash activity itself, and its application context
                // is what the ad status is read from.
                val activity = data as SplashActivity
                // Only an ad status of 0 tries the app-open ad, passing this instance to the
                // manager inside a TypedHolder built with 18.
                if (AppPrefs.getAdStatus(activity.applicationContext) == 0) {
                    MyApplication.instance.appOpenManager
                        .showAdIfAvailable(activity, TypedHolder(18, this))
                } else {
                    // Any other status goes straight to the main screen with no ad.
                    activity.loadMain()
                }
            }
            // Kinds 2 to 4 behave identically in onFailure and onSuccess, so the chosen screen
            // opens whichever callback fires.
            2 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, CustomInputActivity::class.java)
                // Speed, sound and volume are passed under the literal keys mSpeed, mSound and mVolume.
                intent.putExtra("mSpeed", listener.activity.speed)
                intent.putExtra("mSound", listener.activity.soundEnabled)
                intent.putExtra("mVolume", listener.activity.volume)
                listener.activity.startActivity(intent)
            }
            3 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, SettingsFlashNightActivity::class.java)
                listener.activity.startActivity(intent)
            }
            4 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, MainColorScreenActivity::class.java)
                listener.activity.startActivity(intent)
            }
            else -> {
                // The helper's adObject must be an Activity, or the cast throws before finish
                // runs.
                val listener = data as DialogClickListener
                (listener.helper.adObject as Activity).finish()
            }
        }
    }

    /**
     * Mirrors onFailure for kinds 0 and 2 to 4; only kind 1 and the dialog branch behave
     * differently here.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {
                ((data as AdCloseCallback).activity as SplashActivity).loadMain()
            }
            1 -> {
                // Unlike onFailure, kind 1 here skips the ad-status check and always loads main.
                Logger.log("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onNextAction Call")
                (data as SplashActivity).loadMain()
            }
            2 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, CustomInputActivity::class.java)
                intent.putExtra("mSpeed", listener.activity.speed)
                intent.putExtra("mSound", listener.activity.soundEnabled)
                intent.putExtra("mVolume", listener.activity.volume)
                listener.activity.startActivity(intent)
            }
            3 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, SettingsFlashNightActivity::class.java)
                listener.activity.startActivity(intent)
            }
            4 -> {
                val listener = data as ModeClickListener
                val intent = Intent(listener.activity, MainColorScreenActivity::class.java)
                listener.activity.startActivity(intent)
            }
            else -> {
                // adObject is read and cast three times in this branch, so it must stay an
                // Activity from the intent through finish.
                val listener = data as DialogClickListener
                val helper = listener.helper
                val dialogActivity = helper.adObject as Activity
                // Opens the thank-you screen and then finishes the dialog's activity, whereas
                // onFailure only finishes it.
                val intent = Intent(dialogActivity, MultiSdkThankYouActivity::class.java)
                (helper.adObject as Activity).startActivity(intent)
                (helper.adObject as Activity).finish()
            }
        }
    }

    /**
     * Returns a child's far edge including its margin. With kind 0, a decorated right of 100 and a
     * right margin of 8 give 108; any other kind uses the bottom edge plus the bottom margin.
     */
    override fun getChildEnd(view: View): Int {
        return when (kind) {
            0 -> {
                // Layout params must be RecyclerView.LayoutParams or the cast throws.
                val params = view.layoutParams as RecyclerView.LayoutParams
                DecoratedEdges.getDecoratedRight(view) + params.rightMargin
            }
            else -> {
                val params = view.layoutParams as RecyclerView.LayoutParams
                DecoratedEdges.getDecoratedBottom(view) + params.bottomMargin
            }
        }
    }

    /**
     * Counterpart of getChildEnd that subtracts the left or top margin; for example, 20 minus 8
     * gives 12.
     */
    override fun getChildStart(view: View): Int {
        return when (kind) {
            0 -> {
                val params = view.layoutParams as RecyclerView.LayoutParams
                DecoratedEdges.getDecoratedLeft(view) - params.leftMargin
            }
            else -> {
                val params = view.layoutParams as RecyclerView.LayoutParams
                DecoratedEdges.getDecoratedTop(view) - params.topMargin
            }
        }
    }

    /**
     * The kind decides whether the stored value is emitted once or the stored block drives the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // With the no-argument constructor this emits SharingCommand.START exactly once and
            // then completes.
            0 -> collector.emit(data)
            else -> {
                // Unchecked cast: data must be the block from the block constructor, or invoking
                // it fails.
                val block = data as suspend FlowCollector<Any?>.() -> Unit
                // The block emits through a wrapper bound to the caller's context, released afterwards
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                // The finally releases the wrapper even when the block throws or the collecting
                // coroutine is cancelled.
                try {
                    block.invoke(safeCollector)
                } finally {
                    safeCollector.release()
                }
            }
        }
    }

}
