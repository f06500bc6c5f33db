package app.chat.ui;

/**
 * A marker interface that declares no methods.
 */
public interface ChatHost {
}
