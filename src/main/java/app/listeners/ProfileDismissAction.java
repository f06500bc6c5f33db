package app.listeners;

import com.talsalin.beentrance.ProfileActivity;

/**
 * Closes the change-password dialog once its animation action fires.
 */
public final class ProfileDismissAction implements k.p.b.b {

    public final ProfileActivity.DismissCallback fragmentCallback;

    public ProfileDismissAction(ProfileActivity.DismissCallback callback) {
        this.fragmentCallback = callback;
    }

    @Override
    public final Object d(Object p1) {
        ProfileActivity.DismissCallback callback = fragmentCallback;
        // The result is cast but never used.
        i.h.a.a.a result = (i.h.a.a.a) p1;
        callback.profileActivity.changePasswordDialog.dismiss();
        return k.k_2.a;
    }
}
