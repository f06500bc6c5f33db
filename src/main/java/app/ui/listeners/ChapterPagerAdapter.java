/*
 * Serves pages from a caller-supplied fragment list, position for position; the page count is the
 * list's current size, so the list should not change without notifying the adapter.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ChapterPagerAdapter extends FragmentPagerAdapter {

	public final List<Fragment> fragments;

	public ChapterPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
		// behavior flag 1: only the current fragment is resumed
		super(manager, 1);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
