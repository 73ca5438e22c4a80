/*
 * RecyclerView adapter that shows a list of FeedData topics followed by one load-more row. Binding
 * fills each topic row and attaches new click listeners that are given this adapter and the row
 * position, and those listeners read context, topics and praiseCallback from it. Images load
 * through a Volley ImageLoader backed by the BitmapCache5 instance. The topics list is stored by
 * reference, so its current size drives getItemCount and the footer position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class TopicListAdapter extends RecyclerView.Adapter<TopicViewHolder2> {
	
	/**
	 * TYPE_ITEM is compared with isForward() below, where 1 marks a topic that carries a forwarded
	 * post.
	 */
	public static int TYPE_ITEM = 1;
	public static int TYPE_HEADER = 0;
	
	/**
	 * These fields are package-visible for the listener classes, which cast context to Activity,
	 * so it must be an Activity.
	 */
	Context context;
	ArrayList<FeedData> topics;
	PraiseCallback praiseCallback;
	private LoadMoreCallback replyCallback;
	
	BitmapCache5 imageCache;
	ImageLoader imageLoader;
	
	private RequestQueue requestQueue;
	private int[] resIds;

	public TopicListAdapter(Context context, ArrayList<FeedData> topics, int[] resIds, RequestQueue requestQueue) {
		this.context = context;
		this.topics = topics;
		this.resIds = resIds;
		this.requestQueue = requestQueue;
	    imageCache = BitmapCache5.getInstance();
	    // One ImageLoader per adapter serves the avatar and thumbnail views of all its rows.
	    imageLoader = new ImageLoader(this.requestQueue,imageCache);
	}

	@Override
	public TopicViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = null;
		
		// Type 1 inflates a topic row and type 2 the refresh footer; the holder is also given the
		// type.
		if(viewType == 1){
			v = LayoutInflater.from(parent.getContext())
					.inflate(LayoutIds.bbs_money_said, parent, false);
		} else if(viewType == 2) {
			v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bbs_refresh_textview, parent, false);
		}
		TopicViewHolder2 viewHolder = new TopicViewHolder2(v, viewType);

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(TopicViewHolder2 holder, final int position) {
		
		// 最后一项是加载更多的视图，无需绑定数据
		if(position == topics.size()){
			return;
		}
		//头像
		holder.avatarView.setDefaultImageResId(BbsDrawableIds.bbs_user_photo);
		holder.avatarView.setErrorImageResId(BbsDrawableIds.bbs_user_photo);
		holder.avatarView.setImageUrl(topics.get(position).getAuthorAvatar(), imageLoader);
		holder.avatarView.setOnClickListener(new ProfileClickListener(this, position));
		//昵称前加符号
		if(topics.get(position).getVerify() != -1) {
			if(topics.get(position).getVerify() == 1 || topics.get(position).getVerify() == 2) {
				holder.verifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_1);
				holder.verifyIcon.setVisibility(View.VISIBLE);
			} else if(topics.get(position).getVerify() == 4) {
				holder.verifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_4);
				holder.verifyIcon.setVisibility(View.VISIBLE);
			} else if(topics.get(position).getVerify() == 5) {
				holder.verifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_5);
				holder.verifyIcon.setVisibility(View.VISIBLE);
			} else {
				holder.verifyIcon.setVisibility(View.GONE);
			}
		} else {
			holder.verifyIcon.setVisibility(View.GONE);
		}
		//点击这个layout进入帖子页面
		holder.threadLayout.setOnClickListener(new ForumClickListener(this, position));
		//设置主贴标题
		if(!TextUtils.isEmpty(topics.get(position).getTitle())) {
			holder.titleView.setText(topics.get(position).getTitle());
			holder.titleView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		//设置内容
		if(!TextUtils.isEmpty(topics.get(position).getContent())) {
			holder.contentView.setText(topics.get(position).getContent());
			holder.contentView.refreshAtLinks();
			// A new listener is attached on each bind, so link taps use this row's position.
			holder.contentView.setAtListener(new LinkClickListener(this, position));
			holder.contentView.setVisibility(View.VISIBLE);
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		//设置主图片
		if(!TextUtils.isEmpty(topics.get(position).getThumbUrl())) {
			holder.thumbView.setVisibility(View.VISIBLE);
			holder.thumbView.setDefaultImageResId(BbsDrawableIds.bbs_weibo_default);
			holder.thumbView.setErrorImageResId(BbsDrawableIds.bbs_no_data);
			holder.thumbView.setImageUrl(topics.get(position).getThumbUrl(), imageLoader);
		} else {
			holder.thumbView.setVisibility(View.GONE);
		}
		//主贴昵称
		holder.authorView.setText(topics.get(position).getAuthor());
		holder.authorView.setOnClickListener(new AvatarClickListener(this, position));
		//发帖时间
		holder.timeView.setText(topics.get(position).getPostTime());
		//发帖时间
		holder.timeView.setText(topics.get(position).getPostTime());
		//sendfrom
		holder.fromView.setText(context.getResources().getString(StringIds.bbsFrom)+topics.get(position).getFrom());
		//回复
		holder.replyButton.setOnClickListener(new ReplyClickListener(this, position));
		holder.commentButton.setOnClickListener(new CommentClickListener(this, position));
		//点赞
		if(topics.get(position).getLikeStatus() == 1){
			holder.praiseIcon.setImageResource(BbsDrawableIds.bbs_ico_praise_red);
		} else {
			holder.praiseIcon.setImageResource(BbsDrawableIds.bbs_ico_praise);
		}
		// The holder is passed so a tap updates the icon and count in place without a rebind.
		holder.praiseButton.setOnClickListener(new PraiseClickListener(this, position, holder));
		// A zero count shows a text label instead of "0"; replies and shares below follow the same
		// rule.
		if(topics.get(position).getLikes() != 0) {
			holder.praiseCount.setText("" + topics.get(position).getLikes());
		} else {
			holder.praiseCount.setText(context.getResources().getString(StringIds.bbstxtPraise));
		}
		//评论
		if(topics.get(position).getReplies() != 0) {
			holder.replyCount.setText("" + topics.get(position).getReplies());
		} else {
			holder.replyCount.setText(context.getResources().getString(StringIds.bbstxtReplay));
		}
		//转发
		if(topics.get(position).getRelay() != 0) {
			holder.shareCount.setText("" + topics.get(position).getRelay());
		} else {
			holder.shareCount.setText(context.getResources().getString(StringIds.bbstxtShare));
		}
		// Forwarded topics show an embedded block with the author, title, content, image and badge
		// of the forwarded post; other topics hide the whole block.
		if(topics.get(position).isForward() == TYPE_ITEM) {
			FeedForwardData forward = topics.get(position).getForward();
			holder.forwardLayout.setVisibility(View.VISIBLE);
			//转帖昵称
			holder.forwardAuthorView.setText(forward.getAuthor());
			//转帖标题
			if(!TextUtils.isEmpty(forward.getTitle())) {
				holder.forwardTitleView.setVisibility(View.VISIBLE);
				holder.forwardTitleView.setText(forward.getTitle());
			} else {
				holder.forwardTitleView.setVisibility(View.GONE);
			}
			//转帖内容
			if(!TextUtils.isEmpty(topics.get(position).getForward().getContent())) {
				holder.forwardContentView.setText(topics.get(position).getForward().getContent());
				// Text longer than six lines is cut at the end of the sixth line (index 5), three
				// more characters are dropped and "..." is added. If that line ends at offset 120,
				// the first 117 characters plus "..." remain.
				if(holder.forwardContentView.getLineCount() > 6) {
					int subLineEnd = holder.forwardContentView.getLayout().getLineEnd(5);
					String displayInfo = holder.forwardContentView.getText().subSequence(0, subLineEnd - 3) + "...";
					holder.forwardContentView.setText(displayInfo);
				}
				holder.forwardContentView.refreshAtLinks();
				// Links in forwarded content go to LinkLogClickListener rather than
				// LinkClickListener.
				holder.forwardContentView.setAtListener(new LinkLogClickListener(this, position));
				holder.forwardContentView.setVisibility(View.VISIBLE);
			} else {
				holder.forwardContentView.setVisibility(View.GONE);
			}
			//转帖图片
			if(!TextUtils.isEmpty(forward.getThumbUrl())) {
				holder.forwardThumbView.setVisibility(View.VISIBLE);
				holder.forwardThumbView.setDefaultImageResId(BbsDrawableIds.bbs_weibo_default);
				holder.forwardThumbView.setErrorImageResId(BbsDrawableIds.bbs_no_data);
				holder.forwardThumbView.setImageUrl(forward.getThumbUrl(), imageLoader);
				
			} else {
				holder.forwardThumbView.setVisibility(View.GONE);
			}
			//转帖昵称前符号
			if(forward.getVerify() != -1) {
				if(forward.getVerify() == 1 || forward.getVerify() == 2) {
					holder.forwardVerifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_1);
					holder.forwardVerifyIcon.setVisibility(View.VISIBLE);
				} else if(forward.getVerify() == 4) {
					holder.forwardVerifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_4);
					holder.forwardVerifyIcon.setVisibility(View.VISIBLE);
				} else if(forward.getVerify() == 5) {
					holder.forwardVerifyIcon.setImageResource(BbsDrawableIds.bbs_vetify_5);
					holder.forwardVerifyIcon.setVisibility(View.VISIBLE);
				} else {
					holder.forwardVerifyIcon.setVisibility(View.GONE);
				}
			} else {
				holder.forwardVerifyIcon.setVisibility(View.GONE);
			}
		} else {
			holder.forwardLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// The extra row is the load-more footer, so an empty list still has one row.
		return topics.size() + 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The footer is at index topics.size() and gets type 2; every topic row gets type 1.
		if(position == topics.size()){
			return 2;
		}
		return 1;
	}
	
	/**
	 * This must be set before any praise tap, because PraiseClickListener calls it without a null
	 * check.
	 */
	public void setPraiseCallback(PraiseCallback praiseCallback) {
		this.praiseCallback = praiseCallback;
	}

	public void setReplyCallback(LoadMoreCallback replyCallback) {
		this.replyCallback = replyCallback;
	}
}
