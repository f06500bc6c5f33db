/*
 * Prompts for a mobile number and, when the submit button is pressed with exactly ten characters
 * entered, hides the keyboard and hands the text to the host activity's submitMsisdn. Views are
 * bound in onViewCreated, and the click listener and text watcher are attached in onResume and
 * detached in onPause, so a paused fragment reacts to neither.
 */
package brividex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.talsalin.beentrance.R;

import app.payment.view.PaymentView;

public class MsisdnPromptFragment extends KeyboardFragment implements View.OnClickListener{

    public MsisdnWatcher watcher;
    public EditText msisdnField;
    public Button submitButton;

    public interface MsisdnListener extends PaymentView {
        void submitMsisdn(String msisdn);
    }

    @Override
    public void onClick(View view) {
        // Only the length is checked; nine or eleven characters make the click do nothing, with no
        // message shown.
        boolean msisdnCheck = (msisdnField.getText().length()==10);

        if(msisdnCheck){
            hideKeyboard();
            ((MsisdnListener)getActivity()).submitMsisdn(msisdnField.getText().toString());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        submitButton.setOnClickListener(this);
        msisdnField.addTextChangedListener(watcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        submitButton.setOnClickListener(null);
        msisdnField.removeTextChangedListener(watcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msisdn_prompt,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        msisdnField = (EditText)view.findViewById(R.id.fragmentMsisdnPrompt_edTxtMsisdn);
        submitButton = (Button)view.findViewById(R.id.fragmentMsisdnPrompt_btnSubmit);
        watcher = new MsisdnWatcher();
        msisdnField.requestFocus();
        // The keyboard is shown 200 ms after the view is created, on the looper of the thread
        // running onViewCreated, so the field has focus first.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    showKeyboard(msisdnField);
            }
        },200);
    }

    public class MsisdnWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            // Ten characters only hides the keyboard; submission still waits for the button.
            if(content.length()==10){
                hideKeyboard();

            }
        }
    }
}
