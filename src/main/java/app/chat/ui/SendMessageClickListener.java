package app.chat.ui;

import android.text.Editable;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.Model.ChatMessagePostResponse;

import java.util.HashMap;

import o.h0;
import o.z;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public SendMessageClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Returns early if the text is null, so an image alone cannot be sent then.
        final Editable textInput = activity.chatText.getText();
        if (textInput == null) {
            return;
        }
        final String newChatMessage = textInput.toString();
        // nothing to send when both the text and the image are empty
        if (newChatMessage.trim().isEmpty() && activity.selectedImageFile == null) {
            return;
        }

        // Input is locked while the request runs; ChatMessageSendCallback re-enables it on success
        // and on failure.
        activity.hideKeyboard(view);
        activity.chatImageSelectionButton.setEnabled(false);
        activity.chatSendButton.setEnabled(false);
        activity.chatText.setEnabled(false);
        activity.imageSelectedLayout.setEnabled(false);
        activity.removeImageButton.setEnabled(false);
        activity.imageUploadingProgress.setVisibility(View.VISIBLE);


        // The parts are sent as multipart fields; the image part stays null when no image is
        // selected.
        HashMap<String, h0> map = new HashMap<>();
        z.c body = null;

        if (activity.selectedImageFile != null) {
            final h0 requestFile =
                    h0.c(
                            activity.selectedImageFile, o.y.a.b("image/jpg"));
            body =
                    z.c.a(
                            "image",
                            activity.selectedImageFile.getName(),
                            requestFile);
        }

        // The chat key is always sent, under the field name "speciality".
        map.put("speciality", h0.d(activity.chatKey, o.y.a.b("text/plain")));

        // Whitespace-only text is left out, so an image can be sent with no message field.
        if (!newChatMessage.trim().isEmpty()) {
            map.put("message", h0.d(newChatMessage, o.y.a.b("text/plain")));
        }

        // The bearer token is built from the activity's stored token.
        final q.d<ChatMessagePostResponse> call =
                activity.apiService.i("Bearer " + activity.token, map, body);

        call.J(new ChatMessageSendCallback(activity));
    }
}
