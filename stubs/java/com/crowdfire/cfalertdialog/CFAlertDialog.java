// Stand-in for CFAlertDialog: a plain Dialog with a title, a message and a row of buttons; the
// bottom-sheet style sits at the bottom of the screen. A button calls its listener.
package com.crowdfire.cfalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CFAlertDialog extends Dialog {

    /**
     * Only BOTTOM_SHEET is defined in this stub, while the library also has NOTIFICATION and ALERT
     * styles; a builder with no style here gives a dialog at the window's default position.
     */
    public enum CFAlertStyle {
        BOTTOM_SHEET
    }

    /**
     * The library also has a DEFAULT action style; in this stub a button that is not POSITIVE and
     * has -1 for both colours keeps the plain Button look.
     */
    public enum CFAlertActionStyle {
        NEGATIVE,
        POSITIVE
    }

    /**
     * The library also offers START, CENTER and JUSTIFIED alignments.
     */
    public enum CFAlertActionAlignment {
        END
    }

    private CFAlertDialog(Context context, Builder builder) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        content.addView(title);
        TextView message = new TextView(context);
        message.setText(builder.message);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < builder.buttons.size(); i++) {
            final Action action = builder.buttons.get(i);
            final int which = i;
            Button button = new Button(context);
            button.setText(action.text);
            // -1 keeps the default colour; a positive button is then white on blue.
            if (action.textColor != -1) {
                button.setTextColor(action.textColor);
            } else if (action.style == CFAlertActionStyle.POSITIVE) {
                button.setTextColor(Color.WHITE);
            }
            if (action.backgroundColor != -1) {
                button.setBackgroundColor(action.backgroundColor);
            } else if (action.style == CFAlertActionStyle.POSITIVE) {
                button.setBackgroundColor(Color.rgb(0x3f, 0x51, 0xb5));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.listener.onClick(CFAlertDialog.this, which);
                }
            });
            buttons.addView(button);
        }
        content.addView(buttons);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (builder.dialogStyle == CFAlertStyle.BOTTOM_SHEET) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static final class Action {
        final String text;
        final int textColor;
        final int backgroundColor;
        final CFAlertActionStyle style;
        final DialogInterface.OnClickListener listener;

        Action(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.style = style;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CFAlertStyle dialogStyle;
        private final List<Action> buttons = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogStyle(CFAlertStyle dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        /** The alignment is accepted; buttons always sit at the end of their row. */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                CFAlertActionAlignment alignment, DialogInterface.OnClickListener onClickListener) {
            buttons.add(new Action(text, textColor, backgroundColor, style, onClickListener));
            return this;
        }

        public CFAlertDialog create() {
            return new CFAlertDialog(context, this);
        }
    }
}
