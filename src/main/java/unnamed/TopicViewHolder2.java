/*
 * Holds the child views of one feed row so binding code finds them once per holder, not on every
 * bind. Only viewType 1 looks anything up. For any other type the constructor stops after
 * super(v), so every field stays null and only itemView can be used. Binding code must check the
 * view type before it touches a field.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jalvotra.caimibbssdk.widget.AtTextView;
import com.jalvotra.caimibbssdk.widget.RoundedImageView;

/** A feed row (bbs_money_said) or the trailing load-more row (bbs_refresh_textview, no views bound). */
public class TopicViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private so code in this package binds them directly; all stay null unless
     * the holder was built with viewType 1.
     */
    RoundedImageView avatarView;
    ImageView verifyIcon;
    View threadLayout;
    TextView titleView;
    AtTextView contentView;
    NetworkImageView thumbView;
    TextView authorView;
    TextView timeView;
    TextView fromView;
    View replyButton;
    View commentButton;
    View praiseButton;
    ImageView praiseIcon;
    TextView praiseCount;
    TextView replyCount;
    TextView shareCount;
    View forwardLayout;
    TextView forwardAuthorView;
    TextView forwardTitleView;
    AtTextView forwardContentView;
    NetworkImageView forwardThumbView;
    ImageView forwardVerifyIcon;

    public TopicViewHolder2(View v, int viewType) {
        super(v);
        if (viewType != 1) {
            return;
        }
        // Each cast assumes the layout has that widget class at that id; a wrong class throws
        // ClassCastException here, while a missing id only leaves the field null.
        avatarView = (RoundedImageView) v.findViewById(ViewIds.headPic);
        verifyIcon = (ImageView) v.findViewById(ViewIds.verifyPic);
        threadLayout = v.findViewById(ViewIds.llmoneySaid);
        titleView = (TextView) v.findViewById(ViewIds.title);
        contentView = (AtTextView) v.findViewById(ViewIds.content);
        thumbView = (NetworkImageView) v.findViewById(ViewIds.contentPic);
        authorView = (TextView) v.findViewById(ViewIds.name);
        timeView = (TextView) v.findViewById(ViewIds.time);
        fromView = (TextView) v.findViewById(ViewIds.from_text);
        // replyButton takes the llShare view and commentButton the llReplay view; shareCount and
        // replyCount take tvShare and tvReplay, so keep these pairs together when the layout
        // changes.
        replyButton = v.findViewById(ViewIds.llShare);
        shareCount = (TextView) v.findViewById(ViewIds.tvShare);
        commentButton = v.findViewById(ViewIds.llReplay);
        replyCount = (TextView) v.findViewById(ViewIds.tvReplay);
        praiseButton = v.findViewById(ViewIds.llPraise);
        praiseIcon = (ImageView) v.findViewById(ViewIds.ivPraise);
        praiseCount = (TextView) v.findViewById(ViewIds.tvPraise);
        // The primary* ids fill the forward* fields, with forwardLayout holding the primaryLayout
        // view.
        forwardLayout = v.findViewById(ViewIds.primaryLayout);
        forwardAuthorView = (TextView) v.findViewById(ViewIds.primaryName);
        forwardTitleView = (TextView) v.findViewById(ViewIds.primaryTitle);
        forwardContentView = (AtTextView) v.findViewById(ViewIds.primaryContent);
        forwardThumbView = (NetworkImageView) v.findViewById(ViewIds.primaryContentPic);
        forwardVerifyIcon = (ImageView) v.findViewById(ViewIds.primaryVerifyPic);
    }
}
