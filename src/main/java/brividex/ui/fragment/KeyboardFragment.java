/*
 * Base fragment with helpers to hide the soft keyboard from this fragment's window and to show it
 * for a given view. A NullPointerException, such as from no activity or no view yet, is caught and
 * logged, so callers need not check lifecycle state first.
 */
package brividex.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public abstract class KeyboardFragment extends Fragment {

    public void hideKeyboard(){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getView() is null before onCreateView and after the view is destroyed; the catch
            // covers that case.
            inputMethodManager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
        catch (NullPointerException e){
            Log.d("IMEEXCEPTION","Null pointer while hiding keyboard");
        }

    }

    public void showKeyboard(View editTextView){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) editTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT);
        }catch (NullPointerException e){
            Log.d("IMEEXCEPTION","Null pointer while showing keyboard");
        }
    }





}
