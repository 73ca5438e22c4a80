/*
 * Robolectric tests for the launch screen and the main H5 shell screen. Before each test a local
 * server starts, the "CurrentIp" preference points at it, and the device reports an active Wi-Fi
 * network. Tests feed link URLs straight into the web view's WebViewClient as the page would. They
 * then check the intents started, the dialogs shown, or the JavaScript callback left as the web
 * view's last loaded URL. AddressBook answers contact queries for the contact-picking tests.
 * waitFor polls the main looper until a supplier returns non-null.
 */
package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.KuaiDaiMainActivity;
import com.jalvotra.miaodai.app.activity.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.StandInServer;
import unnamed.AppContext;

/** The start (splash to main H5 screen) and the H5 shell's native actions and photo upload. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        // The device is on a Wi-Fi network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // mTypeName is set directly so the info's type name reads "WIFI" as well as its type
        // constant.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Installing it as the active network makes connectivity checks in the app see Wi-Fi.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashOpensMainScreenOnTheHomeOfTheSetServer() throws Exception {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The splash starts the main screen only after a while, so the started intent is polled
        // for.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(KuaiDaiMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class, next).setup().get();
        // The main screen's web view loads the home path on the server set in setUp.
        assertEquals(server.baseUrl() + "/kuaidai/home/index", shadowOf(main.webView).getLastLoadedUrl());

        // The first back press leaves the screen open and the second finishes it.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageDrivesTitleBarAndNativeActions() {
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup().get();
        WebViewClient client = shadowOf(main.webView).getWebViewClient();
        // A navBar action whose URL-encoded JSON sets the title to "Loans" and a right button that
        // dials 10086.
        client.shouldOverrideUrlLoading(main.webView, "caimikuaidai://action?name=navBar&data="
                + Uri.encode("{\"title\":{\"content\":\"Loans\"},\"right\":{\"action\":\"dial\",\"href\":\"10086\",\"content\":\"Call\"}}"));
        // The title is checked after the page-finished callback.
        client.onPageFinished(main.webView, server.baseUrl() + "/kuaidai/home/index");
        assertEquals("Loans", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());

        // The right button asks first; only confirming the dialog starts ACTION_CALL to tel:10086.
        main.findViewById(R.id.ivRightItem).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tvConfime).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        // getSelectedContacts opens the contact picker with ACTION_PICK.
        client.shouldOverrideUrlLoading(main.webView, "caimikuaidai://action?name=getSelectedContacts");
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        // A cancelled pick is reported to the page as onActionFinish with false and an empty JSON
        // array.
        shadowOf(main).receiveResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                Activity.RESULT_CANCELED, null);
        assertEquals("javascript:try{window.onActionFinish(\"getSelectedContacts\",false,\"[]\");}catch(e){}",
                shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void contactWithTwoNumbersReturnsTheChosenOne() {
        // Registering AddressBook under the contacts authority makes the app's contact queries
        // reach it.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup().get();
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView, "caimikuaidai://action?name=getSelectedContacts");
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The picked contact is id 5, which has two numbers.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));

        // With more than one number, a dialog lists them; row 1 holds the second number,
        // 13900000002.
        assertEquals("选择手机号码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        ListView numbers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDayList);
        TextView second = (TextView) numbers.getAdapter().getView(1, null, numbers).findViewById(R.id.tvDay);
        assertEquals("13900000002", second.getText().toString());
        // Clicking row 1 sends only that number to the page, with success true.
        numbers.performItemClick(second, 1, 1);
        String js = shadowOf(main.webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:try{window.onActionFinish(\"getSelectedContacts\",true,")
                && js.contains("13900000002") && !js.contains("13800000001"));
    }

    @Test
    public void contactWithoutNumbersStillAnswersThePage() {
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup().get();
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView, "caimikuaidai://action?name=getSelectedContacts");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")));
        // With no number, the page still gets a callback: false with an empty array.
        assertEquals("javascript:try{window.onActionFinish(\"getSelectedContacts\",false,\"[]\");}catch(e){}",
                shadowOf(main.webView).getLastLoadedUrl());
    }

    /** The address book: contact 5 with two numbers, contact 6 with none. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Built on the caller's projection, so each added row's length has to match the
            // columns asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Queries on a contact's own URI return its id and name.
            if (uri.getPath().equals("/contacts/5")) {
                cursor.addRow(new Object[]{"5", "王丽"});
            } else if (uri.getPath().equals("/contacts/6")) {
                cursor.addRow(new Object[]{"6", "张伟"});
            } else if ("5".equals(args[0])) {
                cursor.addRow(new Object[]{"13800000001"});
                cursor.addRow(new Object[]{"13900000002"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void takenPhotoIsUploadedAndShownOnThePage() throws Exception {
        // External storage reads as mounted so the photo can be saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup().get();
        Intent camera = takePhoto(main);
        // The data intent is null because the camera wrote to the output path it was given.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertPhotoShown(main);
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<KuaiDaiMainActivity> screen = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup();
        Intent camera = takePhoto(screen.get());
        // The screen is recreated between taking the photo and getting the result, so the new
        // instance must upload the same file.
        KuaiDaiMainActivity again = screen.recreate().get();
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        assertPhotoShown(again);
    }

    /** The camera a takephoto link opens, with the photo it has taken. */
    private Intent takePhoto(KuaiDaiMainActivity main) throws Exception {
        // The link URL-encodes this upload address, since it contains ":" and "/".
        String upload = server.baseUrl() + "/kuaidai/api/photo/upload";
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView,
                "lanrovan://takephoto?mode=2&size=200&token=t1&tipSeconds=3&uploadUrl=" + Uri.encode(upload));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output file's folder may not exist yet, so it is created before writing.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 × 30 bitmap saved as JPEG at quality 90 gives the upload a valid image.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return camera;
    }

    private void assertPhotoShown(KuaiDaiMainActivity main) throws Exception {
        // Polls until the last loaded URL is the page's refreshImage call, which follows a
        // finished upload.
        String js = waitFor(() -> {
            String url = shadowOf(main.webView).getLastLoadedUrl();
            return url.startsWith("javascript:refreshImage(") ? url : null;
        });
        // Escaped slashes "\/" are undone first, so the download address on the server, with its
        // token, can be matched as plain text.
        assertTrue(js, js.replace("\\/", "/").contains(server.baseUrl() + "/kuaidai/api/photo/download?token="));
    }

    @Test
    public void galleryPhotoWithoutSizeOpensTheGallery() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class).setup().get();
        // mode=1 with no size opens the gallery instead of the camera, asking for any image type.
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView,
                "lanrovan://takephoto?mode=1&token=t1&uploadUrl=" + Uri.encode(server.baseUrl() + "/kuaidai/api/photo/upload"));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /**
     * Returns the first non-null value, trying 100 times 100 ms apart after idling the main
     * looper, about 10 s in all.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
