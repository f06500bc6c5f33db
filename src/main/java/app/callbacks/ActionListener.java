/*
 * Callback carrying the old and new passwords plus the progress button.
 */
package app.callbacks;

import com.dx.dxloadingbutton.lib.LoadingButton;

public interface ActionListener {
    void onChangePasswordRequested(LoadingButton loadingButton, String oldPassword, String newPassword);
}
