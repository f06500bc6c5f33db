// Stand-in for Autocomplete's RecyclerViewPresenter: the popup view is a RecyclerView with the
// adapter the subclass gives.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {
    private RecyclerView recyclerView;

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    protected abstract RecyclerView.Adapter instantiateAdapter();

    @Override
    protected ViewGroup getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(instantiateAdapter());
        }
        return recyclerView;
    }
}
