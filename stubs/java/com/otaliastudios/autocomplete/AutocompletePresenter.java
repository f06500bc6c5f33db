// Stand-in for Autocomplete's AutocompletePresenter: gives the popup its view, is told each query
// and reports the picked item.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {
    private final Context context;
    Autocomplete<T> autocomplete;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    protected abstract ViewGroup getView();

    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        if (autocomplete != null) {
            autocomplete.onItemClick(item);
        }
    }
}
