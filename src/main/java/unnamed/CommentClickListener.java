/*
 * Click handler for a topic's comment button that picks where to go from the topic's reply count.
 * It reads the topic from the adapter's list at the position captured when the row was bound.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int position;

    CommentClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // With zero replies, only the feed id goes to the thread page; otherwise the feed URL and
        // id are opened by type, both with request code 102.
        if (this.adapter.topics.get(this.position).getReplies() == 0) {
            BbsNavigator.openWeiboThreadPage4((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedId(), 102);
        } else {
            BbsNavigator.openBrowserByType((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedUrl(), this.adapter.topics.get(this.position).getFeedId(), 102);
        }
    }
}
