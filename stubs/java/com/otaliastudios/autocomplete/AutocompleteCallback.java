// Stand-in for Autocomplete's AutocompleteCallback: told when an item is picked (returns true to
// close the popup) and when the popup shows or hides.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
