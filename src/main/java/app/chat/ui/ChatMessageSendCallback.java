/*
 * Retrofit callback for posting a chat message. If the reply is successful and its body reports
 * success, it appends the returned message to the adapter list and clears the picked image, the
 * text, and the empty and offline layouts. It then scrolls to the bottom 500 ms later. Whatever
 * the outcome, it re-enables the inputs that SendMessageClickListener disabled before the request.
 * A failure also shows a dialog.
 */
package app.chat.ui;

import android.os.Handler;
import android.view.View;

import app.network.errors.DeviceInUseException;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;
import com.talsalin.beentrance.Model.ChatMessage;
import com.talsalin.beentrance.Model.ChatMessagePostResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMessageSendCallback implements Callback<ChatMessagePostResponse> {
    public final ChatActivity activity;

    public ChatMessageSendCallback(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(
            final Call<ChatMessagePostResponse> call,
            final Response<ChatMessagePostResponse> response) {
        // A non-2xx status skips the update, so the message is not added and the typed text stays
        // in the input.
        if (response.isSuccessful()) {
            try {
                // A null body throws here and is caught below, as is any other error in this
                // block.
                if (response.body().isSuccess()) {
                    final ChatMessage chatMessage = response.body().getData();
                    // add message to end
                    final ChatRecyclerAdapter adapter = activity.chatAdapter;
                    adapter.messages.add(chatMessage);
                    // This is the index of the entry just added. For example, with three messages
                    // before, the list now has four and item 3 is notified.
                    adapter.notifyItemInserted(
                            adapter.messages.size() - 1);
                    if (activity.selectedImageFile != null) {
                        activity.selectedImageFile = null;
                        activity.imageSelectedLayout.setVisibility(View.GONE);
                        activity.imageUploadingProgress.setVisibility(View.GONE);
                    }
                    activity.chatText.setText(null);
                    activity.emptyChatLayout.setVisibility(View.GONE);
                    activity.noInternetConnection.setVisibility(View.GONE);
                    // The scroll to the bottom is deferred 500 ms through ScrollAfterSendRunnable,
                    // after the adapter update has been posted.
                    new Handler().postDelayed(new ScrollAfterSendRunnable(this), 500);
                }
            } catch (Exception e) {
                // ignored; the input is re-enabled below
            }
        }
        activity.chatSendButton.setEnabled(true);
        activity.chatText.setEnabled(true);
        activity.imageSelectedLayout.setEnabled(true);
        activity.removeImageButton.setEnabled(true);
        activity.imageUploadingProgress.setVisibility(View.GONE);
        activity.chatImageSelectionButton.setEnabled(true);
    }

    @Override
    public void onFailure(final Call<ChatMessagePostResponse> call, final Throwable throwable) {
        activity.chatImageSelectionButton.setEnabled(true);
        activity.chatSendButton.setEnabled(true);
        activity.chatText.setEnabled(true);
        activity.imageSelectedLayout.setEnabled(true);
        activity.removeImageButton.setEnabled(true);
        activity.imageUploadingProgress.setVisibility(View.GONE);

        // A DeviceInUseException leads to the login dialog; any other throwable is reported as a
        // connection problem.
        if (throwable instanceof DeviceInUseException) {
            ChatActivity.showLoginDialog(activity, "Your account has been logged in from another device. Please Login Again.");
        }  else {
            ChatActivity.showAlertDialog(
                    activity, "Please check your internet connection and try again.");
        }
    }
}
