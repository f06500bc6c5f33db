/*
 * Shows quiz results as a RecyclerView list, one row per QuizResultItem with its subject and
 * marks. The adapter starts with an empty list that callers fill through the public items field.
 * onBindViewHolder copies the two values straight into the holder's text views.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.QuizResultItem;
import com.talsalin.beentrance.R;

import app.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class QuizResultRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Public and initially empty, so the list shows no rows until a caller adds items and notifies
     * the adapter.
     */
    public List<QuizResultItem> items = new ArrayList<>();

    public QuizResultRecyclerAdapter(Context context) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Strings.inflate(parent, R.layout.item_quizitem_result, parent, false);
        return new QuizResultRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast, since onCreateViewHolder creates only this holder type.
        QuizResultRecyclerViewHolder quizResultRecyclerViewHolder = (QuizResultRecyclerViewHolder) holder;

        QuizResultItem quizResultItem = items.get(position);

        quizResultRecyclerViewHolder.subjectTextView.setText(quizResultItem.getSubject());
        quizResultRecyclerViewHolder.pointsTextView.setText(quizResultItem.getMarks());
    }

    /**
     * Holds just the two bound text views; all filling happens in the adapter's onBindViewHolder.
     */
    public class QuizResultRecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject)
        public TextView subjectTextView;

        @BindView(R.id.points)
        public TextView pointsTextView;

        public QuizResultRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.getContext();
        }
    }
}
