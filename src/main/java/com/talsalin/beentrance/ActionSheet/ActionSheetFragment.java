/*
 * Shows a list of menu strings in a bottom sheet and passes the adapter's callbacks on to a
 * QuizActionListener. The caller configures the fragment through its setters, including
 * setContext, whose context the static dialog helpers and the mentor confirmation use instead of
 * getContext(). onCreateView reads the stored token and enrolled flag from the "MyPrefs"
 * preferences, builds an ApiService through RetrofitClient, and wires up the adapter with this
 * fragment as its callback target. Choosing a mentor opens a ConfirmDialog that calls back
 * onConfirmed, which then calls listener.onSubscribeRequested.
 */
package com.talsalin.beentrance.ActionSheet;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Adapter.ActionSheetRecyclerAdapter;
import com.talsalin.beentrance.Dialog.ConfirmDialog;
import com.talsalin.beentrance.Dialog.DeleteDialog;
import com.talsalin.beentrance.Dialog.MentorListDialog;
import com.talsalin.beentrance.Dialog.ReportFeedDialog;
import com.talsalin.beentrance.Dialog.SolutionDialog;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.R;

import app.callbacks.BaseListener;
import app.callbacks.ConfirmListener;
import app.callbacks.QuizActionListener;
import app.callbacks.DialogListener;
import app.callbacks.TextListener;

import app.network.api.ApiService;

import androidx.recyclerview.widget.DividerItemDecoration;

import i.o.a.actionsheet.CancelClickListener;
import i.o.a.actionsheet.LogoutClickListener;

import java.util.ArrayList;

/**
 * Bottom sheet that lists string items through ActionSheetRecyclerAdapter and answers that
 * adapter's callbacks as listener, text and confirm receiver. Items, feed id, parent id and saved flag must be
 * set before the view is created, because onCreateView hands them to the adapter once.
 */
public class ActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements BaseListener, TextListener, DialogListener, ConfirmListener {

    /**
     * Filled in during ButterKnife.bind in onCreateView, so it is null until the view has been
     * created.
     */
    @BindView(R.id.actionSheetRecyclerView)
    public RecyclerView actionSheetRecyclerView;

    /**
     * Replaced with a new instance each time onCreateView runs.
     */
    public ActionSheetRecyclerAdapter adapter;
    /**
     * Set through setContext, not taken from the fragment host. showErrorDialog, showLoginDialog
     * and onMentorSelected build their dialogs with it, so it must be set before any of them runs.
     */
    public Context context;
    /**
     * Starts empty, so a sheet shown without setMenuList has no rows. setMenuList replaces this
     * list with the caller's own object rather than copying it.
     */
    public ArrayList<String> items = new ArrayList<>();
    public int questionId;
    public String parentId;
    public int feedId;
    public boolean saved;
    public ApiService apiService;
    public static final int DEFAULT_MODE = 0;
    /**
     * Overwritten in onCreateView from the "enrolled" preference, which defaults to false when the
     * key is absent.
     */
    public boolean enrolled = false;
    public SharedPreferences preferences;
    /**
     * Holds the action string of the last chosen mentor, not its display name.
     */
    public String mentorId;
    /**
     * Must be set with setListener before a mentor is confirmed, because onConfirmed calls it
     * directly.
     */
    public QuizActionListener listener;
    /**
     * Read from "tokenKey" in onCreateView and falls back to an empty string when the key is
     * missing.
     */
    public String token;
    public ProgressDialog progressDialog;
    public SolutionDialog solutionDialog;
    public String feedText;
    public ReportFeedDialog reportDialog;
    public DeleteDialog deleteDialog;
    public MentorListDialog mentorListDialog;
    public SubscribeDialog subscribeDialog;


    /**
     * Static, so code that holds only the sheet can show an alert. setCancelable(false) means back
     * presses and outside taps do not close it; only the Close button with
     * CancelClickListener.INSTANCE does.
     */
    public static void showErrorDialog(ActionSheetFragment sheetFragment, String text) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(sheetFragment.context, R.style.AlertDialogStyle);
        dialog.setMessage(text)
                .setCancelable(false)
                .setPositiveButton("Close", CancelClickListener.INSTANCE);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * The same non-cancelable alert as showErrorDialog, but its single button reads "Login" and
     * its click handler receives the sheet fragment.
     */
    public static void showLoginDialog(ActionSheetFragment sheetFragment, String text) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(sheetFragment.context, R.style.AlertDialogStyle);
        dialog.setMessage(text)
                .setCancelable(false)
                .setPositiveButton("Login", new LogoutClickListener(sheetFragment));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the bottom sheet dialog attaches the returned view itself.
        View v = inflater.inflate(R.layout.feed_action_sheets, container, false);
        // Binding must come before the lines below, which all use actionSheetRecyclerView.
        ButterKnife.bind(this, v);

        preferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey", "");
        // A new ApiService is built on every view creation, using the fragment's own context
        // rather than the context field.
        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);
        enrolled = preferences.getBoolean("enrolled", false);

        // The adapter receives v.getContext(), the current items list and this fragment as its
        // callback target, so the fragment must stay the receiver of those interface calls.
        adapter = new ActionSheetRecyclerAdapter(v.getContext(), items, feedId, parentId, saved, this);
        actionSheetRecyclerView.setAdapter(adapter);
        actionSheetRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The third argument turns on reverse layout, so the first entry sits at the bottom. For
        // example, items ["Save", "Report"] show "Report" on top and "Save" below it.
        LinearLayoutManager manager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, true);
        actionSheetRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not pass its scroll gestures up to the
        // enclosing bottom sheet.
        actionSheetRecyclerView.setNestedScrollingEnabled(false);
        return v;
    }

    //    Interface Listeners

    @Override
    public void onMentorSelected(String value, String action) {
        // Only the action string is kept; value is used just for the question text.
        mentorId = action;
        // For a value of "Physics" the text reads "Are you sure you would like to ask Physics
        // mentor?".
        String subText = "Are you sure you would like to ask " + value + " mentor?";
        ConfirmDialog confirmDialog = new ConfirmDialog(context, subText, this);
        // A transparent window background lets only the dialog's own layout show instead of the
        // default window frame.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();
    }

    @Override
    public void onConfirmed() {
        // Reached through the ConfirmDialog created in onMentorSelected, which received this
        // fragment as its ConfirmListener.
        listener.onSubscribeRequested();
    }

    /**
     * Has an effect only before onCreateView, since the adapter is given the list then.
     */
    public void setMenuList(ArrayList<String> items) {
        this.items = items;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(QuizActionListener listener) {
        this.listener = listener;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
