// Stand-in for Autocomplete: watches an EditText, asks the policy when to show a PopupWindow with
// the presenter's view, passes each query to the presenter and a picked item to the callback.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class Autocomplete<T> {
    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private boolean blocked;
    private String lastQuery;

    public static <T> SimpleBuilder<T> on(EditText anchor) {
        return new SimpleBuilder<>(anchor);
    }

    public static final class SimpleBuilder<T> {
        private final EditText source;
        private float elevation;
        private Drawable background;
        private AutocompletePolicy policy;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private SimpleBuilder(EditText source) {
            this.source = source;
        }

        public SimpleBuilder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public SimpleBuilder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public SimpleBuilder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        public SimpleBuilder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public SimpleBuilder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            // The library's build checks for a presenter and falls back to a default policy when
            // none is set; this stub checks nothing, so a missing presenter throws
            // NullPointerException in the constructor, and a missing policy throws at the first
            // text check.
            return new Autocomplete<>(this);
        }
    }

    private Autocomplete(SimpleBuilder<T> builder) {
        source = builder.source;
        policy = builder.policy;
        presenter = builder.presenter;
        callback = builder.callback;
        presenter.autocomplete = this;
        popup = new PopupWindow(source.getContext());
        popup.setContentView(presenter.getView());
        popup.setElevation(builder.elevation);
        popup.setBackgroundDrawable(builder.background);
        popup.setOutsideTouchable(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lastQuery = null;
                policy.onDismiss(source.getText());
                if (callback != null) {
                    callback.onPopupVisibilityChanged(false);
                }
            }
        });
        Watcher watcher = new Watcher();
        source.addTextChangedListener(watcher);
        watcher.attach(source.getText());
    }

    /** Checks the text at the cursor: opens, updates or closes the popup. */
    private void check() {
        Editable text = source.getText();
        if (blocked) {
            return;
        }
        int cursor = Selection.getSelectionEnd(text);
        if (popup.isShowing()) {
            if (policy.shouldDismissPopup(text, cursor)) {
                popup.dismiss();
            } else {
                query(text);
            }
        } else if (policy.shouldShowPopup(text, cursor)) {
            popup.setWidth(source.getWidth() > 0 ? source.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(source);
            if (callback != null) {
                callback.onPopupVisibilityChanged(true);
            }
            query(text);
        }
    }

    /** Passes the query on, once per change (a text change also moves the cursor). */
    private void query(Editable text) {
        String query = policy.getQuery(text).toString();
        if (!query.equals(lastQuery)) {
            lastQuery = query;
            presenter.onQuery(query);
        }
    }

    void onItemClick(T item) {
        blocked = true;
        boolean dismiss = callback != null && callback.onPopupItemClicked(source.getText(), item);
        blocked = false;
        if (dismiss) {
            popup.dismiss();
        }
    }

    private final class Watcher implements TextWatcher, SpanWatcher {
        void attach(Spannable text) {
            if (text.getSpans(0, text.length(), Watcher.class).length == 0) {
                text.setSpan(this, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            attach(s);
            check();
        }

        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {
        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {
        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
            // A cursor move alone (no text change) may also open or close the popup.
            if (what == Selection.SELECTION_END && text == source.getText()) {
                check();
            }
        }
    }
}
