/*
 * A Kotlin function, invoked with the loading button's animation type, that closes the profile
 * activity's dialog.
 */
package app.listeners;

import com.talsalin.beentrance.ProfileActivity;

import com.dx.dxloadingbutton.lib.AnimationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileDismissAction implements Function1 {

    public final ProfileActivity profileActivity;

    public ProfileDismissAction(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        ProfileActivity activity = profileActivity;
        // The cast means an argument of any other type throws ClassCastException before the dialog
        // is dismissed.
        AnimationType result = (AnimationType) p1;
        activity.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
