/*
 * Stateless dialog button listener shared through INSTANCE. Whichever button index arrives,
 * cancel() runs, which notifies any cancel listener and then dismisses the dialog.
 */
package i.o.a.actionsheet;

import android.content.DialogInterface;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;

/*Cancels the dialog*/
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = ActionSheetFragment.DEFAULT_MODE;
        dialogInterface.cancel();
    }
}
