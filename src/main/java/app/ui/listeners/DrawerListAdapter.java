/*
 * Builds the rows of a drawer list from DrawerListItem objects, showing each item's icon and
 * title. A row is inflated only when no recycled view is offered, and a view holder kept in the
 * row's tag lets later binds skip the view lookups.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.Model.DrawerListItem;
import com.talsalin.beentrance.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

public class DrawerListAdapter extends ArrayAdapter<DrawerListItem> {

    /**
     * Caches a row's icon and title views so a recycled row is rebound without calling
     * findViewById again.
     */
    public static class DrawerItemViewHolder {
        public TextView title;
        public FloatingActionButton icon;
    }


    public DrawerListAdapter(Context context, ArrayList<DrawerListItem> items) {
        // Resource id 0 is passed because getView inflates its own layout instead of using the
        // ArrayAdapter default.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerListItem item = getItem(position);
        DrawerItemViewHolder viewHolder;

        if (convertView == null) {

            viewHolder = new DrawerItemViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_content, parent, false);
            viewHolder.icon = convertView.findViewById(R.id.drawer_list_icon);
            viewHolder.title = convertView.findViewById(R.id.drawer_list_text);

            SwitchButton languageSwitchButton = convertView.findViewById(R.id.drawer_switch);
            convertView.setTag(viewHolder);

        } else viewHolder = (DrawerItemViewHolder) convertView.getTag();


        // Both views are set on every bind, new or recycled, so a reused row never keeps the
        // previous item's icon or title.
        viewHolder.icon.setImageResource(item.getImageDrawableResource());
        viewHolder.title.setText(item.getTitle());

        return convertView;
    }


}
