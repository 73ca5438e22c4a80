/*
 * Link listener for a topic's main content text. A general tap opens the thread, while a tapped
 * link is first rewritten as a stock-detail URL for AppConfig2 and, if AppConfig2 does not handle
 * it, opened in BBSBrowseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalvotra.caimibbssdk.BBSBrowseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LinkClickListener implements AtSelectionListener {
    final TopicListAdapter adapter;
    final int position;

    LinkClickListener(TopicListAdapter topicListAdapter, int i) {
        this.adapter = topicListAdapter;
        this.position = i;
    }

    @Override
    public void onAtRequested() {
        BbsNavigator.openBrowserByType((Activity) this.adapter.context, this.adapter.topics.get(this.position).getFeedUrl(), this.adapter.topics.get(this.position).getFeedId(), 102);
    }

    @Override
    public void onAtSelected(String href) {
        // The lazy group captures the raw, undecoded text between the first "name=" and the next
        // "&"; if no "&" follows, nothing matches.
        Pattern pattern =
                Pattern.compile("name=(.*?)\\&");

        Matcher matcher = pattern.matcher(href);

        Uri uri = Uri.parse(href);
        // getQueryParameter decodes values and gives null for absent keys; the link's market value
        // is passed on as mc.
        String url =
                "finapp://stockdetail?name=" + uri.getQueryParameter("name") + "&code=" + uri.getQueryParameter("code") + "&mc=" + uri.getQueryParameter("market") + "&imc=" + uri.getQueryParameter("imc");
        url = url.replace("null", "");
        // 先尝试作为股票链接打开，失败时在内置浏览页中打开
        if (!AppConfig2.getInstance().handleUrl((Activity) adapter.context, url)) {

            String url2 = href.replace("home.php", "m/profile");
            Intent intent = new Intent();
            // A matched name becomes the page title with page type 3; with no match the page type
            // is -1 and no title is set.
            if (matcher.find()) {
                intent.putExtra("extra_title", matcher.group(1));
                intent.putExtra("extra_page_type", 3);
            } else {
                intent.putExtra("extra_page_type", -1);
            }
            intent.putExtra("form_url", url2);
            intent.setClass(this.adapter.context,
                    BBSBrowseActivity.class);
            this.adapter.context.startActivity(intent);
        }
    }
}
