/*
 * Hosts a two-page swiper. onCreate reads the "userName" argument. onCreateView then builds a
 * FeedFragment2 that receives that name and a FeedFragment with empty arguments, in that order.
 * The pager opens on the second page and hides the soft keyboard whenever a swipe scrolls.
 * onCreate must run before onCreateView so the name is set, and onAttach rejects any host that
 * does not implement FragmentInteractionListener.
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
 * Container fragment that pages between the user feed and the main feed.
 */
public class FeedContainerFragment extends Fragment {

    public FragmentInteractionListener interactionListener;

    /**
     * Stays null when the fragment has no arguments, and that null is then forwarded unchanged to
     * FeedFragment2.
     */
    public String userName;
    public ViewPager viewPager;
    public FeedFragment feedFragment;
    public FeedFragment2 userFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            userName = bundle.getString("userName");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_root_feed, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        ArrayList<Fragment> viewPagerFragmentList = new ArrayList<Fragment>();

        String userName = this.userName;

        FeedFragment2 fragment = new FeedFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        fragment.setArguments(bundle);
        userFragment = fragment;

        FeedFragment fragment2 = new FeedFragment();
        fragment2.setArguments(new Bundle());
        feedFragment = fragment2;


        // Add order fixes the page indexes: 0 is the FeedFragment2 page and 1 is the FeedFragment
        // page.
        viewPagerFragmentList.add(fragment);
        viewPagerFragmentList.add(fragment2);

        NotesPagerAdapter adapter = new NotesPagerAdapter(getChildFragmentManager(), viewPagerFragmentList);

        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages' views alive however the user swipes.
        viewPager.setOffscreenPageLimit(2);
        // Index 1 is the FeedFragment page, so the user page is reached by swiping back to index
        // 0.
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
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the FragmentInteractionListener interface.
        if (context instanceof FragmentInteractionListener) {
            interactionListener = (FragmentInteractionListener) context;
        } else {
            // Failing here stops the attach, so code that runs after onAttach can count on
            // interactionListener being set.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Declares no methods; the host only has to implement it to pass the onAttach check.
     */
    public interface FragmentInteractionListener {

    }


}
