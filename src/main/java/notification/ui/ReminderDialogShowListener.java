/*
 * Recolors the positive and negative buttons of a reminder time picker when it appears, taking the
 * color from the context of the activity held by the owning click listener.
 */
package notification.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fentetor.flashlight.flashalert.sosflash.R;

public final class ReminderDialogShowListener implements DialogInterface.OnShowListener {

    public final ReminderSettingClickListener owner;
    public final TimePickerDialog dialog;

    public ReminderDialogShowListener(ReminderSettingClickListener owner, TimePickerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Runs on show because the dialog's buttons exist only once the dialog is created; both
     * buttons get the same color resource, so they always match.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Lấy màu từ resources
        Context context = owner.activity.activity;
        int positiveColor = context.getColor(R.color.multi_sdk_color_notification);
        int negativeColor = owner.activity.activity.getColor(R.color.multi_sdk_color_notification);

        // Đổi màu các button
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
    }
}
