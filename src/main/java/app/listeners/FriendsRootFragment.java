/*
 * Hosts three friends pages in a ViewPager. onCreateView creates a FriendsRequestFragment, a
 * FriendsFollowFragment and a FriendsFragment, each with an empty Bundle. It pages them as
 * FriendsRequestFragment, FriendsFragment, FriendsFollowFragment and opens on the middle one.
 * Swiping hides the soft keyboard. onAttach requires the host to implement
 * FriendsInteractionListener and keeps that reference until onDetach clears it.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.NotesPagerAdapter;

import com.talsalin.beentrance.R;

import java.util.ArrayList;

/**
 * Container fragment that hosts the friends pages in a ViewPager.
 */
public class FriendsRootFragment extends Fragment {

    public FriendsInteractionListener interactionListener;
    public  ViewPager viewPager;
    /**
     * Holds the FriendsRequestFragment shown at page index 0.
     */
    public  FriendsRequestFragment likesFragment;
    /**
     * Holds the FriendsFollowFragment shown at page index 2.
     */
    public  FriendsFollowFragment requestsFragment;
    /**
     * Holds the FriendsFragment shown at page index 1.
     */
    public  FriendsFragment followersFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_root_friends, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        ArrayList<Fragment> viewPagerFragmentList = new ArrayList<Fragment>();

        FriendsRequestFragment fragment = new FriendsRequestFragment();
        fragment.setArguments(new Bundle());
        likesFragment = fragment;

        FriendsFollowFragment fragment2 = new FriendsFollowFragment();
        fragment2.setArguments(new Bundle());
        requestsFragment = fragment2;

        FriendsFragment fragment3 = new FriendsFragment();
        fragment3.setArguments(new Bundle());
        followersFragment = fragment3;

        // Add order, not creation order, sets the indexes: fragment3 is added second, so
        // FriendsFragment sits at index 1 between the other two.
        viewPagerFragmentList.add(fragment);
        viewPagerFragmentList.add(fragment3);
        viewPagerFragmentList.add(fragment2);

        NotesPagerAdapter adapter = new NotesPagerAdapter(getChildFragmentManager(), viewPagerFragmentList);

        viewPager.setAdapter(adapter);
        // A limit of 3 is at least the page count, so all three page views stay alive while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        // Index 1 opens on FriendsFragment, with one page reachable on each side.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hide the keyboard while the pages are being swiped.
                InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {

                        FriendsFollowFragment selected = requestsFragment;
                        return;
                    }
                    case 2: {

                        FriendsRequestFragment selected = likesFragment;

                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return view;
    }



    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the host reference after detach keeps the fragment from holding on to an
        // activity it no longer belongs to.
        interactionListener = null;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FriendsInteractionListener) {
            interactionListener = (FriendsInteractionListener) context;
        } else {
            // A host lacking FriendsInteractionListener fails attach here, so interactionListener
            // is set whenever the fragment is attached.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface FriendsInteractionListener {
        /**
         * The one callback a host has to provide to pass the onAttach check.
         */
        void onFriendsListClosed();
    }


}
