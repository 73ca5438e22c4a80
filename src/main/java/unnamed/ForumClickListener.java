/*
 * Click handler for the whole post area that opens the feed URL and feed id of the topic at the
 * captured position through openBrowserByType, with request code 102.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class ForumClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int position;

    ForumClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BbsNavigator.openBrowserByType((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedUrl(), this.adapter.topics.get(this.position).getFeedId(), 102);
    }
}
