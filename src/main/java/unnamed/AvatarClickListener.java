/*
 * Click handler that opens the author URL of the topic at the captured adapter position through
 * BbsNavigator. It opens it as a page that returns a result, with an empty title and request code
 * 0.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int position;

    AvatarClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BbsNavigator.openBrowserWithTitleForResult((Activity) this.adapter.context, this.adapter.topics.get(this.position).getAuthorUrl(), "", 0);
    }
}
