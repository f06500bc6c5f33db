package app.ui.listeners;

import androidx.fragment.app.Fragment;

import java.util.List;

import g.l.a.j_2;
import g.l.a.q_2;

/**
 * Pager adapter that serves a fixed list of notes fragments by position.
 */
public class NotesPagerAdapter extends q_2 {

	public final List<Fragment> fragments;

	public NotesPagerAdapter(j_2 manager, List<Fragment> fragments) {
		// behavior flag 1: only the current fragment is resumed
		super(manager, 1);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		// Position must lie within the list; the pager is told the size through getCount.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
