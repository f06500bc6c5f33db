/*
 * Offers four subject names in a list and passes item clicks to MentorSelectListener, which is
 * built with the dialog and so can read its subjects map and text listener.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.TextListener;
import app.dialogs.MentorSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MentorListDialog extends Dialog {

    @BindView(R.id.mentorListView)
    public ListView mentorListView;

    /**
     * Maps each shown label to a short key, e.g. "Mathematics" to "math"; only the labels appear
     * in the list.
     */
    public final Map<String,String> subjects;
    public final TextListener listener;
    /**
     * Kept separately because the adapter in onCreate needs it.
     */
    public Context context;

    public MentorListDialog(Context context, TextListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        subjects = new HashMap<>();
        subjects.put("Physics","physics");
        subjects.put("Chemistry","chemistry");
        subjects.put("English","english");
        subjects.put("Mathematics","math");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mentor_list_dialog);
        ButterKnife.bind(this,getWindow().getDecorView());

        // The list copies the HashMap's key set, so row order follows hash iteration, not the
        // order of the put calls.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(subjects.keySet()));
        mentorListView.setAdapter(adapter);

        mentorListView.setOnItemClickListener(new MentorSelectListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
