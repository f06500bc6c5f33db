/*
 * Supplies the walkthrough pages to a ViewPager. getItem maps a position to fixed text, drawable
 * and raw animation resources and builds the page with WalkthroughFragment.newInstance. getCount
 * limits the pager to positions 0 through 3, and getPageTitle gives a generic label.
 */
package i.o.a.walkthrough;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class WalkthroughPagerAdapter extends FragmentPagerAdapter {


    public WalkthroughPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for the
        // position, so a page is usually built once and then reused.
        String title;
        String description;
        int imageDrawable;
        int animRaw;
        switch (position) {
            case 0:
                title = "Notes";
                description = "Our notes and practice questions should leave you with knowledge to look at problems and analyze from different perspectives at the end.";
                imageDrawable = R.drawable.ic_walkthrough_notes;
                animRaw = R.raw.books;
                break;
            case 1:
                title = "Quiz";
                description = "On our attempt to prepare students for entrance exams, we have prepared quiz and mock-test which are very intuitive and fun to use.";
                imageDrawable = R.drawable.ic_walkthrough_quiz;
                animRaw = R.raw.quiz;
                break;
            case 2:
                title = "Discussion";
                description = "You can share your knowledge to help others and inversely ask for help if you have any difficulty solving problems related to your course work.";
                imageDrawable = R.drawable.ic_walkthrough_discussion;
                animRaw = R.raw.discussion;
                break;
            case 3:
                title = "Progress";
                description = "Now, you can track your progress with your study on weekly, monthly and overall basis.";
                imageDrawable = R.drawable.ic_walkthrough_progress;
                animRaw = R.raw.progress;
                break;
            // Adding a page needs a new case here and a larger getCount; otherwise the new
            // position returns null.
            default:
                return null;
        }
        return WalkthroughFragment.newInstance(title, imageDrawable, animRaw, description);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title depends only on the position; for example, position 2 gives "Page 2", not
        // "Discussion".
        return "Page " + position;
    }
}
