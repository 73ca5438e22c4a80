/*
 * Robolectric tests that drive the forum's screens and check the results on a StandInServer
 * started once for the whole run. Before each test, setUp saves the server address as CurrentIp,
 * runs JalvotraApplication.onCreate again, logs a member in with a fixed token, and sets that
 * token's failure code on the server to 0. Robolectric records started activities without
 * launching them, so each test builds screens from the recorded intents. The pickFromGallery,
 * editPictures and backToPost helpers hand started-for-result round trips back by hand.
 * Asynchronous work is awaited with waitFor, which runs the main looper between polls, and the
 * server's state is read back with http.
 */
package com.jalvotra.caimibbssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.utils.CreditActivity;
import com.jalvotra.caimibbssdk.widget.AtEditView;
import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.JalvotraApplication;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;
import com.soltabex.share.ShareData;
import com.soltabex.share.activity.ChooseShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.LoginPlatform;
import unnamed.PictureCache;
import unnamed.ThreadListFragment;
import unnamed.UserInfo2;
import unnamed.UserManager;

/** The forum, from the app's start, against the stand-in server's forum API. */
@RunWith(RobolectricTestRunner.class)
public class BbsJobsTest {
    /**
     * Stored as the logged-in member's token and sent by http as the token header, so the app's
     * calls and the test's own calls act as the same member.
     */
    private static final String TOKEN = "bbs-token-1";
    /** One server for the whole run: the forum reads its address once (ApiConfig2). */
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        ((JalvotraApplication) RuntimeEnvironment.getApplication()).onCreate();
        // Logs in without the login screen: the member is a UserInfo2 made from a response
        // carrying TOKEN and the first LoginPlatform value, and the kuaidai_session preferences
        // get loggedIn set to true.
        LrAccountResp resp = new LrAccountResp();
        resp.token = TOKEN;
        UserManager.getInstance().setUserInfo(new UserInfo2(resp, LoginPlatform.values()[0]));
        RuntimeEnvironment.getApplication().getSharedPreferences("kuaidai_session", 0).edit().putBoolean("loggedIn", true).commit();
        // Storage is reported as mounted so that code checking the storage state finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The error test sets codes 5005, 503 and 5100 through this same path, and resetting the
        // code to 0 here keeps those codes from reaching later tests.
        http("admin/fail?code=0&token=" + TOKEN, null);
    }

    @Test
    public void forumHomeShowsMyBoardsAndTheManagerSavesTheirOrder() throws Exception {
        // setup creates, starts and resumes the screen, so the board list is requested at once;
        // waitFor then runs the looper until the four pages arrive.
        BBSMainActivity home = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.bbs_fourm_pager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));

        // The manager's grid is looked up again on each poll because it exists only once the
        // manager is shown.
        home.findViewById(R.id.bbs_fourm_arrow_iv).performClick();
        waitFor(() -> home.findViewById(R.id.bbs_forum_manager_drag_gv) != null
                && ((GridView) home.findViewById(R.id.bbs_forum_manager_drag_gv)).getChildCount() == 4);
        GridView mine = (GridView) home.findViewById(R.id.bbs_forum_manager_drag_gv);
        mine.performItemClick(mine.getChildAt(2), 2, 2);   // "股票" leaves my boards
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the arrow again closes the manager, after which the pager must hold one page
        // fewer.
        home.findViewById(R.id.bbs_fourm_arrow_iv).performClick();

        waitFor(() -> pager.getAdapter().getCount() == 3);
        // saved: my three boards first, then the others, "股票" last
        waitFor(() -> http("api/nav/get", TOKEN).matches(".*\"id\":\"101\"[^}]*\"displayorder\":6.*"));
    }

    @Test
    public void composeShortPostWithMentionAndPicture() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBSPostActivity.class)
                .putExtra("page_type", 2).putExtra("request_code", 101);
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, open).setup().get();
        AtEditView editor = (AtEditView) post.findViewById(R.id.etWeiboContent);
        editor.requestFocus();
        editor.setText("看好 ");
        editor.setSelection(editor.length());

        // The @ button starts BBSAtActivity for a result. The test builds that screen from the
        // recorded intent and later hands its result back to the post.
        post.findViewById(R.id.ivAt).performClick();
        Intent atIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        BBSAtActivity at = Robolectric.buildActivity(BBSAtActivity.class, atIntent).setup().get();
        waitFor(() -> firstRow(at) != null);
        firstRow(at).performClick();   // "my choice" comes first: 财经达人
        // The mention screen must end with result code 332. receiveResult passes that code and the
        // result intent to the post, which must then insert the chosen name.
        assertEquals(332, shadowOf(at).getResultCode());
        shadowOf(post).receiveResult(atIntent, 332, shadowOf(at).getResultIntent());
        assertTrue(editor.getText().toString().contains("@财经达人 "));

        // The photo bar opens a chooser dialog that pickFromGallery answers. The post then opens
        // the picture editor, which is finished unchanged so that its result carries the one
        // picture back.
        post.findViewById(R.id.llPhotoBottomBar).performClick();
        pickFromGallery(post, "pick.jpg");
        BBSEditPictureActivity editor2 = editPictures(post);
        editor2.finish();
        backToPost(post, editor2);
        // tvPhotoNum shows the number of attached pictures: "1" after a single pick.
        assertEquals("1", ((TextView) post.findViewById(R.id.tvPhotoNum)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // tvMenu0 sends the post, and the screen finishing marks success. The server's feed must
        // then hold both the text with the mention and an image attachment link.
        post.findViewById(R.id.tvMenu0).performClick();
        waitFor(post::isFinishing);
        String feed = http("api/weibo/list?pullPage=1", TOKEN);
        assertTrue(feed, feed.contains("看好 @财经达人 ") && feed.contains("/bbs/attachment/img"));
    }

    @Test
    public void newThreadGoesToTheBoardGivenAndNeedsTitleAndContent() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBSPostActivity.class)
                .putExtra("page_type", 1).putExtra("plates_id", "102").putExtra("request_code", 101);
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, open).setup().get();
        TextView board = (TextView) post.findViewById(R.id.tvForumName);
        // The title is filled in only after the board name for plates_id 102 has been fetched and
        // shown.
        waitFor(() -> board.getText().toString().endsWith("基金"));
        ((TextView) post.findViewById(R.id.etTitle)).setText("基金定投");
        post.findViewById(R.id.tvMenu0).performClick();   // no content yet: nothing is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With a title but no content, a second of looper time must leave the screen open.
        assertTrue(!post.isFinishing());

        ((TextView) post.findViewById(R.id.etContent)).setText("每月定投的心得");
        post.findViewById(R.id.tvMenu0).performClick();
        waitFor(post::isFinishing);
        // The listing of board 102 must carry the title.
        assertTrue(http("forum.php?mod=forumdisplay&fid=102", null).contains("<p>基金定投</p>"));
    }

    @Test
    public void deletingTheSavedThenTheAddedPictureAndDiscardingKeepsTheSavedOne() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBSPostActivity.class)
                .putExtra("page_type", 2).putExtra("request_code", 101);
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, open).setup().get();
        // The first round attaches saved.jpg, and finishing the editor caches it; saved records
        // the cached paths that the end of the test compares against.
        post.findViewById(R.id.llPhotoBottomBar).performClick();
        pickFromGallery(post, "saved.jpg");
        BBSEditPictureActivity editor = editPictures(post);
        editor.finish();
        backToPost(post, editor);
        ArrayList<String> saved = PictureCache.getInstance(post).getCachedPaths();
        Thread.sleep(1000);   // picture files are named by the second

        post.findViewById(R.id.llPhotoBottomBar).performClick();
        editor = editPictures(post);
        editor.findViewById(R.id.btnTake2).performClick();   // an empty slot: add a picture
        pickFromGallery(editor, "added.jpg");
        editor.findViewById(R.id.btnTake1).performClick();
        editor.findViewById(R.id.btnDelete).performClick();   // the saved picture, then the added one
        editor.findViewById(R.id.btnDelete).performClick();
        // Going back after changes asks whether to discard them. The positive button confirms, and
        // the cached paths must then equal those recorded before the second round.
        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        backToPost(post, editor);
        assertEquals(saved, PictureCache.getInstance(post).getCachedPaths());
    }

    @Test
    public void newThreadForAGivenBoardGoesToItsGroupOnceTheBoardsAreKnown() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBSPostActivity.class)
                .putExtra("page_type", 1).putExtra("plates_id", "102").putExtra("request_code", 101);
        TextView board = (TextView) Robolectric.buildActivity(BBSPostActivity.class, open).setup().get().findViewById(R.id.tvForumName);
        waitFor(() -> board.getText().toString().endsWith("基金"));   // the boards are fetched and kept

        // The second screen, built with the same intent, finds the boards already known. Its
        // thread must appear in the listing of fid 100, not of 102.
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, open).setup().get();
        ((TextView) post.findViewById(R.id.etTitle)).setText("基金周报");
        ((TextView) post.findViewById(R.id.etContent)).setText("本周净值回顾");
        post.findViewById(R.id.tvMenu0).performClick();
        waitFor(post::isFinishing);
        String group = http("forum.php?mod=forumdisplay&fid=100", null);
        assertTrue(group, group.contains("<p>基金周报</p>"));
    }

    @Test
    public void mentionListsAreShownAgainAfterTheScreenIsRecreated() throws Exception {
        // After the first list has rows, recreate rebuilds the screen as a configuration change
        // would. The pager must again have two pages, and the first list must fill again.
        ActivityController<BBSAtActivity> at = Robolectric.buildActivity(BBSAtActivity.class).setup();
        waitFor(() -> firstRow(at.get()) != null);
        at.recreate();
        ViewPager pager = (ViewPager) at.get().findViewById(R.id.vPager);
        assertTrue("no pages", pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        waitFor(() -> firstRow(at.get()) != null);
    }

    @Test
    public void browseThreadLikeFavouriteAndReply() throws Exception {
        // A new thread is made through the API, so its like count and favourite flag start from
        // that thread's creation.
        String tid = newThread("t1");
        BBSBrowseActivity browse = openThread(tid);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        browse.findViewById(R.id.llPraise).performClick();
        // The count reads "1" at once; the server's likenum is then polled separately.
        assertEquals("1", ((TextView) browse.findViewById(R.id.tvPraise)).getText().toString());
        waitFor(() -> http("api/thread/get?tid=" + tid, TOKEN).contains("\"likenum\":1,"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // On this screen ivMenu0 is expected to set isfav to 1 on the server.
        browse.findViewById(R.id.ivMenu0).performClick();
        waitFor(() -> http("api/thread/get?tid=" + tid, TOKEN).contains("\"isfav\":1"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The reply button must start a screen with page_type 3 and the thread id under
        // thread_weibo_id.
        browse.findViewById(R.id.llReplay).performClick();
        Intent reply = shadowOf(browse).getNextStartedActivity();
        assertEquals(3, reply.getIntExtra("page_type", 0));
        assertEquals(tid, reply.getStringExtra("thread_weibo_id"));
    }

    private String newThread(String subject) throws Exception {
        // Creates a thread in board 101 and keeps only the digits of tid: an answer
        // {"tid":"57",...} gives "57". With no tid, the whole answer comes back unchanged, because
        // replaceAll leaves unmatched text alone.
        return http("api/thread/create", TOKEN, "fid=101&subject=" + subject + "&content=c").replaceAll(".*\"tid\":\"(\\d+)\".*", "$1");
    }

    /** A thread opened as the forum opens it, once its page has loaded. */
    private BBSBrowseActivity openThread(String tid) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBSBrowseActivity.class)
                .putExtra("form_url", server.baseUrl() + "/bbs/forum.php?mod=viewthread&tid=" + tid)
                .putExtra("extra_id", tid).putExtra("extra_page_type", 1).putExtra("request_code", 102);
        BBSBrowseActivity browse = Robolectric.buildActivity(BBSBrowseActivity.class, open).setup().get();
        // The bottom bar becoming visible is the sign this helper takes for a loaded page.
        waitFor(() -> browse.findViewById(R.id.llBrowseBottomBar).getVisibility() == View.VISIBLE);
        return browse;
    }

    @Test
    public void threadShareOpensTheShareGridWithTheThreadsTitleAndLink() throws Exception {
        String tid = newThread("t2");
        BBSBrowseActivity browse = openThread(tid);

        // ivMenu1 must open ChooseShareActivity with a ShareData whose link is the thread page and
        // whose title is the subject, a space, and that link.
        browse.findViewById(R.id.ivMenu1).performClick();
        Intent grid = shadowOf(browse).getNextStartedActivity();
        assertEquals(ChooseShareActivity.class.getName(), grid.getComponent().getClassName());
        ShareData data = (ShareData) grid.getSerializableExtra(ChooseShareActivity.SHARE_DATA);
        assertTrue(data.getUrl(), data.getUrl().endsWith("/bbs/forum.php?mod=viewthread&tid=" + tid));
        assertEquals("t2 " + data.getUrl(), data.getTitle());
    }

    @Test
    public void moreHubShowsTheMemberAndOpensAndSharesThePointsMall() throws Exception {
        BBSMoreActivity more = Robolectric.buildActivity(BBSMoreActivity.class).setup().get();
        TextView name = (TextView) more.findViewById(R.id.tvUserName);
        // Polls until the member's name, starting with "会员", has been loaded into the view.
        waitFor(() -> name.getText().toString().startsWith("会员"));

        more.findViewById(R.id.llExchange).performClick();
        Intent mall = shadowOf(more).getNextStartedActivity();
        // The points mall intent carries its address under url, and CreditActivity must load
        // exactly that address.
        assertTrue(mall.getStringExtra("url").endsWith("/bbs/mall/index"));
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, mall).setup().get();
        assertEquals(mall.getStringExtra("url"), shadowOf(credit.webView).getLastLoadedUrl());

        // The page's title arrives; its share button opens the share grid with that title and the page's address.
        shadowOf(credit.webView).getWebChromeClient().onReceivedTitle(credit.webView, "积分商城");
        ArrayList<View> share = new ArrayList<View>();
        // The share button is found by its text "分享" anywhere in the window, and the first match
        // is tapped.
        credit.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
        Intent grid = shadowOf(credit).getNextStartedActivity();
        assertEquals(ChooseShareActivity.class.getName(), grid.getComponent().getClassName());
        ShareData data = (ShareData) grid.getSerializableExtra(ChooseShareActivity.SHARE_DATA);
        assertEquals("积分商城", data.getTitle());
        assertEquals(mall.getStringExtra("url"), data.getUrl());
    }

    @Test
    public void feedPagesAndLikes() throws Exception {
        // Twelve posts give a second page because the first page shows 11. Scrolling toward row 10
        // lets the list ask for page 2, which shows up as more than 11 items.
        RecyclerView list = feedAfterTwelveNewPosts();
        list.smoothScrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() > 11);   // page 2 appended

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The lazy ^.*? stops at the first feedId in page 1's answer.
        String id = http("api/weibo/list?pullPage=1", TOKEN).replaceAll("^.*?\"feedId\":\"(\\d+)\".*$", "$1");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPraise).performClick();
        // [^}]* ties likes 1 to that same feed object.
        waitFor(() -> http("api/weibo/list?pullPage=1", TOKEN).contains("\"feedId\":\"" + id + "\"")
                && http("api/weibo/list?pullPage=1", TOKEN).matches("^.*?\"feedId\":\"" + id + "\"[^}]*\"likes\":1,.*$"));
    }

    @Test
    public void nextFeedPageIsAskedOnceUntilItsAnswer() throws Exception {
        RecyclerView list = feedAfterTwelveNewPosts();
        // scrollBy jumps to the last row. The one-pixel smooth scroll, stopped at once, leaves the
        // list reporting the idle state.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 1);
        list.stopScroll();   // idle on the last row: page 2 is asked, and the bar holds off another ask
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void errorsLeadToLoginMaintenanceTextAndNicknamePage() throws Exception {
        // Code 5005 for this token must send the member to LrLoginActivity.
        http("admin/fail?code=5005&token=" + TOKEN, null);
        BBSMoreActivity more = Robolectric.buildActivity(BBSMoreActivity.class).setup().get();
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        assertEquals(LrLoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // Code 503 with msg upkeep must show that message as a toast.
        http("admin/fail?code=503&msg=upkeep&token=" + TOKEN, null);
        Robolectric.buildActivity(BBSMoreActivity.class).setup();
        waitFor(() -> "upkeep".equals(ShadowToast.getTextOfLatestToast()));

        // Code 5100 must open a page whose form_url holds the nickname editing action.
        http("admin/fail?code=5100&msg=nick&token=" + TOKEN, null);
        BBSMoreActivity third = Robolectric.buildActivity(BBSMoreActivity.class).setup().get();
        waitFor(() -> shadowOf(third).peekNextStartedActivity() != null);
        assertTrue(shadowOf(third).getNextStartedActivity().getStringExtra("form_url").contains("user/editNickname.action"));
    }

    /** Picks a new picture of {@code name} in the gallery the screen's photo chooser opens. */
    private static void pickFromGallery(android.app.Activity screen, String name) throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);   // the gallery
        // The gallery choice must start an ACTION_PICK for a result, and that request is answered
        // below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×30 JPEG at quality 90 is written to the cache folder under name so the app can
        // decode it; reusing a name overwrites the earlier file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pick as a gallery would, with RESULT_OK and a file Uri.
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The picture editor the post has opened. */
    private static BBSEditPictureActivity editPictures(BBSPostActivity post) {
        // Takes the latest started-for-result intent, which must be the editor's, and builds the
        // editor from it.
        Intent edit = shadowOf(post).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BBSEditPictureActivity.class, edit).setup().get();
    }

    /** The finished picture editor's result, back at the post. */
    private static void backToPost(BBSPostActivity post, BBSEditPictureActivity editor) {
        // The result is delivered under the editor's own intent, which matches the request the
        // post started.
        shadowOf(post).receiveResult(editor.getIntent(), android.app.Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    private static View firstRow(BBSAtActivity at) {
        // Looks for the fragment whose position argument is 0 and whose RecyclerView already has
        // rows. A null result means not yet, and waitFor keeps polling.
        for (Fragment f : at.getSupportFragmentManager().getFragments()) {
            RecyclerView list = (RecyclerView) f.getView();
            if (list != null && f.getArguments().getInt("position") == 0 && list.getChildCount() > 0) {
                return list.getChildAt(0);
            }
        }
        return null;
    }

    /** The forum home's feed page with its first page (11 posts) shown, once twelve new posts are on the server. */
    private static RecyclerView feedAfterTwelveNewPosts() throws Exception {
        for (int i = 0; i < 12; i++) {
            http("api/weibo/create", TOKEN, "content=post" + i);
        }
        BBSMainActivity home = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.bbs_fourm_pager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // Page 1 of the home pager holds the feed.
        pager.setCurrentItem(1);
        waitFor(() -> feedList(home) != null && feedList(home).getAdapter().getItemCount() == 11);
        return feedList(home);
    }

    private static RecyclerView feedList(BBSMainActivity home) {
        // The feed sits among the child fragments of the first top-level fragment; the first
        // ThreadListFragment that has a view supplies its RecyclerView.
        for (Fragment f : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof ThreadListFragment && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** A request to the forum API with the member's token if given: GET, or POST of {@code form} when given. */
    static String http(String path, String token, String... form) {
        try {
            // All paths sit under /bbs/ on the server, and a null token sends no token header.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/bbs/" + path).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            // Only form[0] is sent, as a URL-encoded body; asking for output turns
            // HttpURLConnection's default GET into POST.
            if (form.length > 0) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form[0].getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // With \A as the delimiter, next() returns the whole body at once, and an empty
                // body gives "".
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            // Any failure, including the IOException getInputStream throws for an HTTP error
            // status, fails the test.
            throw new AssertionError(e);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds. Each pass runs everything queued on the main looper, checks
        // the condition, and then sleeps 20 ms so background threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
