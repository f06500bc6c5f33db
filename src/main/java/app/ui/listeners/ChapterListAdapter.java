/*
 * Backs an ExpandableListView of chapters. Each group is an entry of the chapters list, and its
 * rows are the list stored in chaptersByCategory under that entry's category name. Counts,
 * children and row views all go through that one lookup. Each row view gets a new
 * ChapterClickListener carrying the row's chapter, its accessible and note flags, and the whole
 * topic list of its group.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.R;

import app.callbacks.HolderListener;

import java.util.List;
import java.util.TreeMap;

/**
 * Chapters as groups and their topics as rows of an ExpandableListView; a tap on a topic row goes
 * to ChapterClickListener, with the other topics of the same chapter.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {

    public final Context activity;
    public List<ChapterListData> chapters;
    public TreeMap<String, List<ChapterListData>> chaptersByCategory;
    public final HolderListener listener;

    public ChapterListAdapter(Context activity, List<ChapterListData> chapters,
                              TreeMap<String, List<ChapterListData>> chaptersByCategory, HolderListener listener) {
        this.activity = activity;
        this.chapters = chapters;
        this.chaptersByCategory = chaptersByCategory;
        this.listener = listener;
    }

    /**
     * The topics of a chapter, looked up by its category name.
     */
    private List<ChapterListData> getTopics(int groupPosition) {
        // Topics are matched by category name, so two chapters with the same name share one topic
        // list, and a name missing from the map gives null.
        return chaptersByCategory.get(chapters.get(groupPosition).getCategoryName());
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChapterListData> topics = getTopics(groupPosition);
        // A null lookup counts as no topics, so a chapter without an entry shows as an empty group
        // instead of failing.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null guard here; it relies on getChildrenCount reporting rows only when the
        // lookup found a list.
        return getTopics(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids carry no identity across
        // changes to the data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A given convertView is reused; only its title is set again, since the group view shows
        // nothing else.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.chapter_list_group, parent, false);
        }
        TextView title = convertView.findViewById(R.id.chapterGroupTitle);
        title.setText(chapters.get(groupPosition).getCategoryName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.chapter_list_item, parent, false);
        }
        List<ChapterListData> topics = getTopics(groupPosition);
        ChapterListData chapter = topics.get(childPosition);
        LinearLayout layout = convertView.findViewById(R.id.chapterItemLayout);
        TextView title = convertView.findViewById(R.id.chapterItemTitle);
        // The row shows the topic's own category name, the same getter the group title uses for
        // its chapter.
        title.setText(chapter.getCategoryName());
        // The listener is rebuilt on every bind, so a recycled row acts on the topic it now shows,
        // and the group's full topic list goes with it.
        layout.setOnClickListener(new ChapterClickListener(this, layout, chapter.isAccessible(), chapter.isNote(), chapter, topics));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
