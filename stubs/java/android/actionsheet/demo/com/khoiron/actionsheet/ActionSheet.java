// Stand-in for Actionsheet-android's ActionSheet: a plain Dialog at the bottom of the screen with a
// title, one row per item and a cancel row; a tapped item goes to the callback and closes it.
package android.actionsheet.demo.com.khoiron.actionsheet;

import android.actionsheet.demo.com.khoiron.actionsheet.callback.ActionSheetCallBack;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ActionSheet {
    private final Context context;
    private final List<String> data;
    private String title = "";
    private String cancelTitle = "";
    private int colorTitle = Color.GRAY;
    private int colorTitleCancel = Color.RED;
    private int colorData = Color.BLUE;

    public ActionSheet(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public ActionSheet setColorTitle(int colorTitle) {
        this.colorTitle = colorTitle;
        return this;
    }

    public ActionSheet setColorTitleCancel(int colorTitleCancel) {
        this.colorTitleCancel = colorTitleCancel;
        return this;
    }

    public ActionSheet setColorData(int colorData) {
        this.colorData = colorData;
        return this;
    }

    /** Builds and shows the sheet; it closes only through an item or the cancel row. */
    public void create(final ActionSheetCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(row(title, colorTitle));
        for (int i = 0; i < data.size(); i++) {
            final String item = data.get(i);
            final int position = i;
            TextView itemView = row(item, colorData);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.data(item, position);
                    dialog.dismiss();
                }
            });
            content.addView(itemView);
        }
        TextView cancelView = row(cancelTitle, colorTitleCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancelView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Not cancelable: the sheet closes only through its own cancel row or an
        // option.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
