package app.callbacks;

/**
 * Callback that delivers two strings entered or picked by the user.
 */
public interface TextListener {
    void onTextEntered(String s, String s1);
}
