/*
 * Part of the stand-in server (see StandInServer): the H5 pages the app's web screens load (KuaiDaiMainActivity's
 * home, the about page, the registration statement). Each page sets its title bar and offers the native actions
 * through the app's "caimikuaidai://action" and "lanrovan://takephoto" links (see unnamed.WebController).
 */
package server;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class H5Routes {

    private H5Routes() {
    }

    static void register(StandInServer s) {
        s.route("/kuaidai/home/index", ex -> page(ex, "首页",
                "{\"title\":{\"content\":\"首页\"},\"left\":{\"action\":\"load\"},\"right\":{\"action\":\"set\",\"content\":\"设置\"}}",
                "<a href=\"caimikuaidai://action?name=dial&phone=10086&service=1\">客服</a>"
                        + "<a href=\"caimikuaidai://action?name=getSelectedContacts\">联系人</a>"
                        + "<a href=\"caimikuaidai://action?name=getLocation\">位置</a>"
                        + "<a href=\"lanrovan://takephoto?mode=2&size=200&token=h5&tips=&tipSeconds=3&uploadUrl="
                        + enc(base(ex) + "/kuaidai/api/photo/upload") + "\">拍照</a><img id=\"photo\"/>"
                        + "<script>function refreshImage(u){document.getElementById('photo').src=u;}</script>"));
        s.route("/kuaidai/setting/about/index", ex -> page(ex, "关于我们",
                "{\"title\":{\"content\":\"关于我们\"},\"left\":{\"action\":\"set\"}}", ""));
        s.route("/kuaidai/setting/statement/register", ex -> page(ex, "注册协议",
                "{\"title\":{\"content\":\"注册协议\"},\"left\":{\"action\":\"load\"}}", ""));
    }

    private static void page(StandInServer.Exchange ex, String title, String nav, String body) throws IOException {
        ex.sendText(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body>"
                + "<script>location.href='caimikuaidai://action?name=navBar&data=" + enc(nav) + "';</script>"
                + body + "</body></html>");
    }

    private static String base(StandInServer.Exchange ex) {
        return "http://" + ex.header("Host");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
