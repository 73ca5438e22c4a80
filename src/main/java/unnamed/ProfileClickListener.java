/*
 * Click handler that opens the topic author's URL for a result, with an empty title and request
 * code 0. The topic is read from the adapter at the position captured at bind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int position;

    ProfileClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BbsNavigator.openBrowserWithTitleForResult((Activity) this.adapter.context, this.adapter.topics.get(this.position).getAuthorUrl(), "", 0);
    }
}
