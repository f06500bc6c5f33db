/*
 * Builds a settings screen: a fixed menu of five entries in a non-scrolling list plus five text
 * links, each wired to its own click-listener object that receives this fragment. A result for
 * request code 1325 may refresh user info through the host field and forwards a positive
 * notification count to the SettingsListener set in onAttach. A group of boolean flags is cleared
 * on every onResume, and buildStoreIntent makes a view intent for a store URL that carries this
 * app's package name as its id.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.Extras.NonScrollListView;
import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.Model.DrawerListItem;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;
import app.callbacks.SimpleListener;
import app.ui.listeners.DrawerListAdapter;
import http.RetrofitClient;

import java.util.ArrayList;

public class SettingsFragment extends Fragment {

    public ApiService api;
    public SharedPreferences prefs;

    /**
     * Reset together in onResume on every resume, so each flag lasts only until the screen is shown
     * again.
     */
    public boolean isProfileChecked = false, isSubscriptionChecked = false, isRateChecked = false, isContactChecked = false,
                    isFacultyChecked = false, isAboutChecked = false, isFaqChecked = false, isTermsChecked = false;

    public DrawerListAdapter drawerAdapter;
    /**
     * Cast to MainActivity in onActivityResult when an image update is reported, so it must hold
     * that type by then.
     */
    public SimpleListener host;
    /**
     * Set in onAttach and cleared in onDetach; onActivityResult calls it without a null check.
     */
    public SettingsListener listener;

    public SettingsFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("profileImageUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.getString("tokenKey", "");
        api = RetrofitClient.getClient(getContext()).create(ApiService.class);

        ListView drawerListView = (NonScrollListView) view.findViewById(R.id.drawer_list);

        ArrayList<DrawerListItem> drawerListItems = new ArrayList<>();
        // The order of these adds sets the adapter positions 0 to 4, from My Profile to Log Out,
        // and these positions are what the item click listener receives.
        drawerListItems.add(new DrawerListItem(R.drawable.ic_user, "My Profile"));
        drawerListItems.add(new DrawerListItem(R.drawable.ic_subscription, "Subscription"));
        drawerListItems.add(new DrawerListItem(R.drawable.ic_rate, "Rate Us"));
        drawerListItems.add(new DrawerListItem(R.drawable.ic_contact, "Contact Us"));
        drawerListItems.add(new DrawerListItem(R.drawable.ic_logout, "Log Out"));

        drawerAdapter = new DrawerListAdapter(getContext(), drawerListItems);
        drawerListView.setAdapter(drawerAdapter);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));


        TextView facultyTextView = (TextView) view.findViewById(R.id.faculty);
        TextView aboutUsTextView = (TextView) view.findViewById(R.id.aboutUs);
        TextView faqTextView = (TextView) view.findViewById(R.id.faq);
        TextView termsTextView = (TextView) view.findViewById(R.id.terms);
        TextView privacyPolicyTextView = (TextView) view.findViewById(R.id.privacy);

        // Each text link gets a separate listener object that is given this fragment.
        facultyTextView.setOnClickListener(new FacultyPolicyClickListener(this));
        aboutUsTextView.setOnClickListener(new AboutUsClickListener(this));
        faqTextView.setOnClickListener(new FaqClickListener(this));
        termsTextView.setOnClickListener(new TermsClickListener2(this));
        privacyPolicyTextView.setOnClickListener(new PrivacyPolicyClickListener2(this));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result for request code 1325 is handled; any other result is
            // ignored.
            if(requestCode == 1325) {
                boolean imageUpdated = data.getBooleanExtra("imageUpdated", false);

                // Casts host to MainActivity; if that field holds another type, the
                // cast throws ClassCastException.
                if(imageUpdated) {
                    ((MainActivity)host).fetchUserInfo();
                }

                int notificationCount = data.getIntExtra("notificationCount", 0);

                // A missing count defaults to 0 and is not forwarded.
                if(notificationCount > 0) {
                    listener.onNotificationCountChanged(notificationCount);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        // Clearing these on each resume means a flag set before leaving the screen no longer
        // applies when the screen returns.
        isProfileChecked = false;
        isSubscriptionChecked = false;
        isRateChecked = false;
        isContactChecked = false;
        isFacultyChecked = false;
        isAboutChecked = false;
        isFaqChecked = false;
        isTermsChecked = false;
        super.onResume();
    }

    /**
     * Appends this app's package name as the id query parameter; e.g. url "U" with package "p"
     * gives "U?id=p". NO_HISTORY keeps the opened activity off the back stack, and NEW_DOCUMENT
     * with MULTIPLE_TASK opens it in a new task.
     */
    public final Intent buildStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getActivity().getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SettingsListener, or attaching throws a
        // RuntimeException.
        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Implemented by the host activity to receive a positive notification count from a finished
     * screen.
     */
    public interface SettingsListener {
        void onNotificationCountChanged(int count);
    }
}
