/*
 * Sends the typed text, the picked image, or both, as a multipart request. It returns early when
 * there is nothing to send. Otherwise it disables the inputs, shows the upload progress, builds
 * the parts and enqueues the call. ChatMessageSendCallback re-enables the inputs when the call
 * completes.
 */
package app.chat.ui;

import android.text.Editable;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.Model.ChatMessagePostResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public SendMessageClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Editable textInput = activity.chatText.getText();
        if (textInput == null) {
            return;
        }
        final String newChatMessage = textInput.toString();
        // nothing to send when both the text and the image are empty
        if (newChatMessage.trim().isEmpty() && activity.selectedImageFile == null) {
            return;
        }

        activity.hideKeyboard(view);
        // The inputs stay disabled until the callback runs, so the send button cannot fire again
        // while a request is pending.
        activity.chatImageSelectionButton.setEnabled(false);
        activity.chatSendButton.setEnabled(false);
        activity.chatText.setEnabled(false);
        activity.imageSelectedLayout.setEnabled(false);
        activity.removeImageButton.setEnabled(false);
        activity.imageUploadingProgress.setVisibility(View.VISIBLE);


        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Part body = null;

        if (activity.selectedImageFile != null) {
            final RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/jpg"), activity.selectedImageFile);
            body =
                    MultipartBody.Part.createFormData(
                            "image",
                            activity.selectedImageFile.getName(),
                            requestFile);
        }

        // The speciality part carries the activity's chatKey and is part of every request sent
        // from here.
        map.put("speciality", RequestBody.create(MediaType.parse("text/plain"), activity.chatKey));

        // For example, text of three spaces with an image selected sends the image alone, with no
        // message part.
        if (!newChatMessage.trim().isEmpty()) {
            map.put("message", RequestBody.create(MediaType.parse("text/plain"), newChatMessage));
        }

        // body stays null when no image is selected; the token goes in the header with a Bearer
        // prefix.
        final retrofit2.Call<ChatMessagePostResponse> call =
                activity.apiService.sendChatMessage("Bearer " + activity.token, map, body);

        call.enqueue(new ChatMessageSendCallback(activity));
    }
}
