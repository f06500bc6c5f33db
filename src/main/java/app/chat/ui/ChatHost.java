package app.chat.ui;

/**
 * Host of the chat screen; it opens the links tapped in a message.
 */
public interface ChatHost {
    void openWebView(String url);
}
