/*
 * Shows each quiz subject as a round button labelled with a short code, and each button's enabled
 * state, colours and click listener come from its item. The adapter keeps the caller's list by
 * reference, so the screen reflects later edits to that list, or a reassigned items field, only
 * after a notify call. Each holder binds its views through ButterKnife and keeps its item view's
 * context for loading backgrounds.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.QuizSettingsSubjectItem;
import com.talsalin.beentrance.R;

import app.core.base.listeners.SubjectClickListener;
import app.callbacks.SubjectListener;

import java.util.List;

public class QuizSettingsSubjectRecyclerAdapter extends RecyclerView.Adapter<QuizSettingsSubjectRecyclerAdapter.QuizSettingsSubjectRecyclerViewHolder> {

    public List<QuizSettingsSubjectItem> items;
    public final SubjectListener listener;

    public QuizSettingsSubjectRecyclerAdapter(Context context, List<QuizSettingsSubjectItem> items, SubjectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuizSettingsSubjectRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_settings_subject_item, parent, false);
        return new QuizSettingsSubjectRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizSettingsSubjectRecyclerViewHolder holder, int position) {
        QuizSettingsSubjectItem currentSubject = items.get(position);
        // "Extra Mathematics" is labelled EM and every other name by its first character, so
        // "Physics" becomes P; an empty name throws from charAt(0).
        holder.subjectText.setText(
                currentSubject.getSubjectName().equals("Extra Mathematics") ?
                        "EM" :
                        currentSubject.getSubjectName().charAt(0) + ""
        );
        // A disabled view still takes touches but does not call its click listener.
        holder.subjectButton.setEnabled(currentSubject.isEnabled());
        // A new listener is made on every bind with the position at bind time, so a recycled
        // holder never keeps the item it showed before.
        holder.subjectButton.setOnClickListener(new SubjectClickListener(holder, currentSubject, position));
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the look of its previous subject.
        if (currentSubject.getSelected()) {
            holder.subjectText.setTextColor(Color.WHITE);
            holder.subjectButton.setBackground(holder.context.getResources().getDrawable(R.drawable.bg_circle_selected));
        } else {
            holder.subjectText.setTextColor(Color.BLACK);
            holder.subjectButton.setBackground(holder.context.getResources().getDrawable(R.drawable.bg_circle));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuizSettingsSubjectRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only a view holder reach the adapter that created it.
         */
        public final QuizSettingsSubjectRecyclerAdapter adapter = QuizSettingsSubjectRecyclerAdapter.this;
        @BindView(R.id.subjectButton)
        public RelativeLayout subjectButton;
        @BindView(R.id.subjectText)
        public TextView subjectText;
        public final Context context;

        public QuizSettingsSubjectRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
