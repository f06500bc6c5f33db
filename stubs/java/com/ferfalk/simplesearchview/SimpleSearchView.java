// Stand-in for SimpleSearchView: a plain row of a "Back" button, an EditText and a "Clear" button,
// hidden until showSearch; it reports shown/closed and query change, submit and clear.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleSearchView extends LinearLayout {
    private final EditText searchEditText;
    /** Whether the search bar is open; the follow page reads it under this name. */
    public boolean searchActive;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Button backButton = new Button(context);
        backButton.setText("Back");
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch(true);
            }
        });
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits here, even an empty query, and the listener's return value is
        // ignored; the library submits only a non-blank query and closes the search when the
        // listener returns false.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextSubmit(searchEditText.getText().toString());
                }
                return true;
            }
        });
        Button clearButton = new Button(context);
        clearButton.setText("Clear");
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText(null);
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextCleared();
                }
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return searchActive;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public void showSearch() {
        showSearch(true);
    }

    public void showSearch(boolean animate) {
        if (searchActive) {
            return;
        }
        searchActive = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        // Both shown callbacks fire at once and the animate flag is ignored, whereas the library
        // calls onSearchViewShownAnimation when its reveal animation ends.
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    public void closeSearch(boolean animate) {
        if (!searchActive) {
            return;
        }
        searchActive = false;
        searchEditText.setText(null);
        searchEditText.clearFocus();
        setVisibility(INVISIBLE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }
}
