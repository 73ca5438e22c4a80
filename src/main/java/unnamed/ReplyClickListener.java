/*
 * Click handler that passes the topic's feed id to openWeiboThreadPage5 with request code 102,
 * reading the topic at the position captured at bind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int position;

    ReplyClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BbsNavigator.openWeiboThreadPage5((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedId(), 102);
    }
}
