/*
 * One walkthrough page. newInstance packs its content into the arguments bundle, and onCreate
 * reads the description back from it. onCreateView then inflates walkthrough_fragment_item and
 * puts that description into its description TextView.
 */
package i.o.a.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.R;

public class WalkthroughFragment extends Fragment {

    public String description;

    /*To create new instance of the fragment*/
    public static WalkthroughFragment newInstance(String title, int imageDrawable, int animRaw, String description) {
        // onCreate calls getArguments().getString, which throws for a fragment built without this
        // factory, so instances must come from here.
        WalkthroughFragment walkthroughFragment = new WalkthroughFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("imageDrawable", imageDrawable);
        args.putInt("animRaw", animRaw);
        args.putString("description", description);

        // Values kept in the arguments bundle are restored by the framework when it recreates the
        // fragment.
        walkthroughFragment.setArguments(args);
        return walkthroughFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get description
        description = getArguments().getString("description");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.walkthrough_fragment_item, container, false);
        ((TextView) rootView.findViewById(R.id.description)).setText(description);
        return rootView;
    }
}
