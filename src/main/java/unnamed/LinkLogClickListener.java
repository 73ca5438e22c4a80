/*
 * Link listener for the content of a forwarded post, with the same steps as LinkClickListener. A
 * general tap opens the outer topic's thread. A tapped link is offered to AppConfig2 as a
 * stock-detail URL and otherwise shown in BBSBrowseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalvotra.caimibbssdk.BBSBrowseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LinkLogClickListener implements AtSelectionListener {
    final TopicListAdapter adapter;
    final int position;

    LinkLogClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onAtRequested() {
        BbsNavigator.openBrowserByType((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedUrl(), this.adapter.topics.get(this.position).getFeedId(), 102);
    }

    @Override
    public void onAtSelected(String href) {
        Matcher matcher = Pattern.compile("name=(.*?)\\&").matcher(href);
        // Prints the raw href and then the built URL to standard output.
        System.out.println(href);
        Uri uri = Uri.parse(href);
        // Parameters come back decoded, and a missing key concatenates as "null" before the
        // replace below removes it, so a link without market or imc ends with "&mc=&imc=".
        String url =
                "finapp://stockdetail?name=" + uri.getQueryParameter("name") + "&code=" + uri.getQueryParameter("code") + "&mc=" + uri.getQueryParameter("market") + "&imc=" + uri.getQueryParameter("imc");
        url = url.replace("null", "");
        System.out.println(url);
        if (!AppConfig2.getInstance().handleUrl((Activity) this.adapter.context, url)) {

            // Only the first "home.php" substring pattern is affected by nothing else: every
            // occurrence is replaced, and the extracted name, if any, becomes the title with page
            // type 3.
            String url2 = href.replace("home.php", "m/profile");
            Intent intent = new Intent();
            if (matcher.find()) {
                intent.putExtra("extra_title", matcher.group(1));
                intent.putExtra("extra_page_type", 3);
            } else {
                intent.putExtra("extra_page_type", -1);
            }
            intent.putExtra("form_url", url2);
            intent.setClass(this.adapter.context, BBSBrowseActivity.class);
            this.adapter.context.startActivity(intent);
        }
    }
}
