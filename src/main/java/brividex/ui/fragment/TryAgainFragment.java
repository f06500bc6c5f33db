/*
 * Shows a retry screen with a message and two actions. Cancel finishes the host activity, and
 * retry asks the host, as TryAgainListener, to redirect back to the fragment whose id came in the
 * arguments. The id and message are read from the arguments in onCreateView, and the message is
 * shown in onViewCreated.
 */
package brividex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talsalin.beentrance.R;

import app.payment.view.PaymentView;

public final class TryAgainFragment extends KeyboardFragment {

    public TextView cancelView, messageView;
    public Button retryButton;
    public Context context;
    public Bundle args;
    /**
     * -1 means no caller, and it stays -1 when no arguments are given, so retry then throws
     * instead of redirecting; if arguments exist but lack callerId, getInt yields 0.
     */
    public int callerId = -1;
    public String tryAgainMessage = "";

    public TryAgainListener listener;

    public TryAgainFragment() {}

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        try {
            // A host that does not implement TryAgainListener is only logged, and listener stays
            // null.
            listener = (TryAgainListener) this.context;
        } catch (ClassCastException e) {
            Log.d("", this.context.getClass().getSimpleName() + "didn't implement TryAgainFragmentListener listener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        this.context = activity;
        super.onAttach(activity);
        try {
            listener = (TryAgainListener) context;
        } catch (ClassCastException e) {
            Log.d("", context.getClass().getSimpleName() + "didn't implement TryAgainFragmentListener listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tryagain, container, false);
        args = getArguments();

        retryButton = rootView.findViewById(R.id.fragmentTryAgain_btnTryAgain);

        // Hook views
        cancelView = rootView.findViewById(R.id.resultFragmentCancelTxtView);
        messageView = rootView.findViewById(R.id.fragmentTryAgain_txtMessage);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // The click reads callerId when it is tapped, so the value set from the arguments a few
        // lines below is the one used.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callerId != -1) {
                    listener.onRedirect(callerId);
                } else {
                    throw new IllegalArgumentException("No fragment to redirect, Fragment Id: " + callerId);
                }
            }
        });
        if (args != null) {
            callerId = args.getInt("callerId");
            // getString returns null when the key is missing, and setText then shows empty text.
            tryAgainMessage = args.getString("tryAgainMessage");
        }

        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        messageView.setText(tryAgainMessage);
    }

    public interface TryAgainListener extends PaymentView {
        void onRedirect(int id);
    }
}
