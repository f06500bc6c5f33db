/*
 * Shows a list of ChatMessage objects in a RecyclerView, split into two row kinds by sender type:
 * messages whose sender type is "mentor" become IncomingViewHolder rows (view type 1), all others
 * OutgoingViewHolder rows (view type 2). Both kinds inflate the same layout, and each holder gets
 * its views through ButterKnife in its constructor. onBindViewHolder fills the time, auto-linked
 * text, avatar, display name and optional image; for mentor rows it also fills an optional reply
 * page in a WebView. The caller fills messages, mentorName and userName before rows are bound,
 * because each name has length() called on it without a null check.
 */
package com.talsalin.beentrance.ChatWindow;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talsalin.beentrance.Model.ChatMessage;
import com.talsalin.beentrance.R;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.chat.ui.IncomingImageClickListener;
import app.chat.ui.IncomingUrlClickCallback;
import app.chat.ui.OutgoingImageClickListener;
import app.chat.ui.OutgoingUrlClickCallback;
import app.chat.ui.ChatHost;

import java.util.ArrayList;
import java.util.List;

public class ChatRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaced or appended to by the caller. getItemCount treats a null list as empty.
     */
    public List<ChatMessage> messages = new ArrayList<>();
    public final ChatHost listener;
    /**
     * Outgoing avatar URL. It is built on the first outgoing bind from userName and then reused,
     * so a later change to userName does not rebuild it while this field is non-null.
     */
    public String avatarUrl;
    /**
     * Display names for the two row kinds. Binding may cut them down in place, as traced where the
     * truncation happens.
     */
    public String mentorName, userName;

    /**
     * The context argument is not stored; each holder takes its context from its own item view
     * instead.
     */
    public ChatRecyclerAdapter(Context context, ChatHost listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2, but getItemViewType only returns those
        // two values.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                // Passing false lets RecyclerView attach the row itself rather than having inflate
                // add it to parent.
                View view1 = layoutInflater.inflate(R.layout.new_chat_item, parent, false);
                viewHolder = new IncomingViewHolder(view1);
                break;
            case 2:
                View view2 = layoutInflater.inflate(R.layout.new_chat_item, parent, false);
                viewHolder = new OutgoingViewHolder(view2);
                break;
        }

        return viewHolder;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AutoLinkMode urlMode = AutoLinkMode.MODE_URL;
        final AutoLinkMode mentionMode = AutoLinkMode.MODE_MENTION;

        // The type is recomputed from position and matches the holder created for it. The sender
        // check inside each case repeats that rule, and a row that fails the check is left showing
        // its previous content.
        switch (getItemViewType(position)) {
            case 1:
                final IncomingViewHolder incomingViewHolder = (IncomingViewHolder) holder;
                if (messages.get(position) != null && messages.get(position).getSender_type().equals("mentor")) {
                    final ChatMessage incomingChatMessage = messages.get(position);
                    // The time text is shown exactly as getCreated_at returns it, with no
                    // formatting here.
                    incomingViewHolder.timeTextView.setText(incomingChatMessage.getCreated_at());
                    incomingViewHolder.chatTextView.setMentionModeColor(ContextCompat.getColor(incomingViewHolder.context, R.color.blueBookmarkColor));
                    // Mentions and URLs become clickable spans, with mentions drawn in the
                    // blueBookmarkColor resource colour.
                    incomingViewHolder.chatTextView.addAutoLinkMode(mentionMode, urlMode);

                    incomingViewHolder.chatTextView.setAutoLinkOnClickListener(new IncomingUrlClickCallback(incomingViewHolder));
                    // A null message hides the text view, while an empty string still leaves it
                    // visible with no text.
                    if(incomingChatMessage.getMessage() != null){
                        incomingViewHolder.chatTextView.setVisibility(View.VISIBLE);
                        incomingViewHolder.chatTextView.setAutoLinkText(incomingChatMessage.getMessage());
                    }
                    else{
                        incomingViewHolder.chatTextView.setVisibility(View.GONE);
                    }

                    //Set circular picture of mentor
                    String avatarUrl = "https://ui-avatars.com/api/?name="+Uri.encode(mentorName)+"&rounded=true&background="+ "49BEE0" +"&color=fff&size=128";
                    Glide.with(incomingViewHolder.context).load(avatarUrl).into(incomingViewHolder.profileImage);

                    // Names of 30 or more characters become their first 30 plus "...". A
                    // 35-character name turns into 33 characters, and binding again gives the same
                    // 33 characters, because the substring keeps the same first 30 and the same
                    // "..." is added back.
                    if(mentorName.length() >= 30) {
                        mentorName = mentorName.substring(0, 30);
                        mentorName = mentorName + "...";
                    }
                    incomingViewHolder.profileName.setText(mentorName);


                    // The WebView is shown only when the message carries a mentor reply and is
                    // hidden otherwise, so a recycled row does not keep an old reply visible.
                    if (incomingChatMessage.getMentorReply() != null) {
                        incomingViewHolder.mentorReply.setVisibility(View.VISIBLE );

                        final String mentorReply = incomingChatMessage.getMentorReply();
                         // The page template loads KaTeX styles and scripts from the app's assets.
                         // The deferred auto-render script calls renderMathInElement on the body
                         // once it loads, so math in the reply is typeset after the page is
                         // parsed. The {data} placeholder marks where the reply goes.
                         final String pageHtmlString =
                                "<!DOCTYPE html>\n" +
                                        "<html>\n" +
                                        "    <head>\n" +
                                        "        <meta charset=\"UTF-8\">\n" +
                                        "        <title>Auto-render test</title>\n" +
                                        "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                                        " <link href=\"https://unpkg.com/mathlive/dist/mathlive.core.css\" rel=\"stylesheet\" >\n" +
                                        "   <link href=\"https://unpkg.com/mathlive/dist/mathlive.css\" rel=\"stylesheet\" >\n" +
                                        "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                                        "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n" +
                                        "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n" +
                                        "        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n" +
                                        "        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n" +
                                        "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n" +
                                        "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +
                                        "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                                        "    </head>\n" +
                                        "    <body>\n" +
                                        "        {data}\n" +
                                        "    </body>\n" +
                                        "</html>";

                        // The reply text is inserted as is, so any HTML tags in it are rendered as
                        // markup and not as plain text.
                        final String html = pageHtmlString.replace("{data}", mentorReply);
                        // The page is passed as UTF-8 HTML data. Its asset and stylesheet
                        // references are absolute URLs and do not depend on the base argument.
                        incomingViewHolder.mentorReply.loadDataWithBaseURL( "null", html, "text/html", "UTF-8", "about:blank");
                    }
                    else{
                        incomingViewHolder.mentorReply.setVisibility(View.GONE );
                    }

                    if (incomingChatMessage.getImage() != null) {
                        incomingViewHolder.chatImageView.setVisibility(View.VISIBLE);
                        // A spinning progress drawable with a 5 px stroke and a 30 px radius is
                        // the placeholder until Glide delivers the image.
                        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(incomingViewHolder.context);
                        progressDrawable.setStrokeWidth(5.0f);
                        progressDrawable.setCenterRadius(30.0f);
                        progressDrawable.start();

                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(progressDrawable);
                        requestOptions.centerCrop();
                        // DiskCacheStrategy.ALL caches both the downloaded original and the
                        // center-cropped result, so rebinding a scrolled-back row can load from
                        // disk.
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(incomingViewHolder.context)
                                .load(incomingChatMessage.getImage())
                                .apply(requestOptions)
                                .into(incomingViewHolder.chatImageView);
                    }
                    else {
                        incomingViewHolder.chatImageView.setVisibility(View.GONE);
                    }

                    // The listener is set even when the image view is hidden; a view set to GONE
                    // receives no taps.
                    incomingViewHolder.chatImageView.setOnClickListener(new IncomingImageClickListener(incomingViewHolder, incomingChatMessage));
                }
                break;
            case 2:
                final OutgoingViewHolder outgoingViewHolder = (OutgoingViewHolder) holder;
                // Same steps as the incoming case, without the reply WebView and using the cached
                // avatarUrl field.
                if (messages.get(position) != null && !messages.get(position).getSender_type().equals("mentor")) {
                    final ChatMessage outgoingChatMessage =  messages.get(position);
                    outgoingViewHolder.timeTextView.setText(outgoingChatMessage.getCreated_at());
                    outgoingViewHolder.chatTextView.setMentionModeColor(ContextCompat.getColor(outgoingViewHolder.context, R.color.blueBookmarkColor));
                    outgoingViewHolder.chatTextView.addAutoLinkMode(mentionMode, urlMode);
                    outgoingViewHolder.chatTextView.setAutoLinkOnClickListener(new OutgoingUrlClickCallback(outgoingViewHolder));
                    if(outgoingChatMessage.getMessage() != null){
                        outgoingViewHolder.chatTextView.setVisibility(View.VISIBLE);
                        outgoingViewHolder.chatTextView.setAutoLinkText(outgoingChatMessage.getMessage());
                    }
                    else{
                        outgoingViewHolder.chatTextView.setVisibility(View.GONE);
                    }


                    // The user's avatar URL is built once and reused
                    if (avatarUrl == null) {
                        avatarUrl = "https://ui-avatars.com/api/?name="+Uri.encode(userName)+"&rounded=true&background="+ "49BEE0" +"&color=fff&size=128";
                    }

                    Glide.with(outgoingViewHolder.context).load(avatarUrl).into(outgoingViewHolder.profileImage);
                    // Same 30-character truncation as mentorName, written back into userName.
                    if(userName.length() >= 30) {
                        userName = userName.substring(0, 30);
                        userName = userName + "...";
                    }

                    outgoingViewHolder.profileName.setText(userName);

                    if (outgoingChatMessage.getImage() != null) {
                        outgoingViewHolder.chatImageView.setVisibility(View.VISIBLE);

                        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(outgoingViewHolder.context);
                        progressDrawable.setStrokeWidth(5.0f);
                        progressDrawable.setCenterRadius(30.0f);
                        progressDrawable.start();

                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(progressDrawable);
                        requestOptions.centerCrop();
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(outgoingViewHolder.context)
                                .load(outgoingChatMessage.getImage())
                                .apply(requestOptions)
                                .into(outgoingViewHolder.chatImageView);

                    }
                    else {
                        outgoingViewHolder.chatImageView.setVisibility(View.GONE);
                    }
                    outgoingViewHolder.chatImageView.setOnClickListener(new OutgoingImageClickListener(outgoingViewHolder,outgoingChatMessage));
                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no view types or bindings.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // messages sent by a mentor are incoming, all others outgoing
        return (messages != null && messages.get(position).getSender_type().equals("mentor")) ? 1 : 2;
    }

    /**
     * Holder for mentor rows. Its view fields are public so the binding class can assign them, and
     * adapter points at the enclosing ChatRecyclerAdapter instance.
     */
    public class IncomingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chatText)
        public AutoLinkTextView chatTextView;
        @BindView(R.id.chatTime)
        public TextView timeTextView;
        @BindView(R.id.chatImage)
        public ImageView chatImageView;
        @BindView(R.id.mentorReply)
        public WebView mentorReply;
        @BindView(R.id.profile_image)
        public CircularImageView profileImage;
        @BindView(R.id.name)
        public TextView profileName;
        public final Context context;
        public final ChatRecyclerAdapter adapter = ChatRecyclerAdapter.this;

        public IncomingViewHolder(View itemView) {
            super(itemView);
            // ButterKnife must bind before any field is used; it reads the views from itemView,
            // and context is taken from the same view.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    /**
     * Holder for non-mentor rows. It matches IncomingViewHolder except that mentorReply is not
     * bound, so outgoing rows leave that view as the layout defines it.
     */
    public class OutgoingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chatText)
        public AutoLinkTextView chatTextView;
        @BindView(R.id.chatTime)
        public TextView timeTextView;
        @BindView(R.id.chatImage)
        public ImageView chatImageView;
        @BindView(R.id.profile_image)
        public CircularImageView profileImage;
        @BindView(R.id.name)
        public TextView profileName;
        public final Context context;
        public final ChatRecyclerAdapter adapter = ChatRecyclerAdapter.this;

        public OutgoingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
