/*
 * Like toggle for a topic. A tap flips the topic's like state, passes it to the adapter's
 * praiseCallback, and updates the held row's icon and count right away from the local count,
 * without waiting on any result.
 */
package unnamed;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final TopicViewHolder2 holder;
    final int position;

    PraiseClickListener(TopicListAdapter topicListAdapter, int i, TopicViewHolder2 topicViewHolder2) {
        this.adapter = topicListAdapter;
        this.position = i;
        this.holder = topicViewHolder2;
    }

    @Override
    public void onClick(View view) {
        // Status 1 means already liked, so this branch removes the like; the callback gets true
        // here and false in the adding branch.
        if (this.adapter.topics.get(this.position).getLikeStatus() == 1) {
            this.adapter.praiseCallback.onPraise(this.adapter.topics.get(this.position).getFeedId(), true);
            this.holder.praiseIcon.setImageResource(BbsDrawableIds.bbs_ico_praise);
            // Text shows the count after the change: 5 likes shows "4", while 1 like would reach
            // zero, so the praise label is shown instead.
            if (this.adapter.topics.get(this.position).getLikes() != 1) {
                this.holder.praiseCount.setText("" + (this.adapter.topics.get(this.position).getLikes() - 1));
            } else if (this.adapter.topics.get(this.position).getLikes() == 1) {
                this.holder.praiseCount.setText(this.adapter.context.getResources().getString(StringIds.bbstxtPraise));
            }
            this.adapter.topics.get(this.position).setLikeStatus(0);
            this.adapter.topics.get(this.position).setLikes(this.adapter.topics.get(this.position).getLikes() - 1);
            return;
        }
        this.adapter.praiseCallback.onPraise(this.adapter.topics.get(this.position).getFeedId(), false);
        this.holder.praiseIcon.setImageResource(BbsDrawableIds.bbs_ico_praise_red);
        // Adding to 7 shows "8"; from 0 it shows "1".
        if (this.adapter.topics.get(this.position).getLikes() != 0) {
            this.holder.praiseCount.setText("" + (this.adapter.topics.get(this.position).getLikes() + 1));
        } else {
            this.holder.praiseCount.setText("1");
        }
        // The model is updated too, so a later rebind shows the same state.
        this.adapter.topics.get(this.position).setLikeStatus(1);
        this.adapter.topics.get(this.position).setLikes(this.adapter.topics.get(this.position).getLikes() + 1);
    }
}
