/*
 * Full-screen popup window that lists string choices for a single pick. It is exposed as a
 * DialogInterface so its listener receives the popup and the chosen index. The static entry points
 * resolve title and choice resources, build an instance, keep it in a static field and show it
 * centered over the activity's decor view. The constructor inflates the layout and wires helper
 * listeners: the back key, a click on the root or cancel icon, and a row click all end in
 * dismiss(), and a row click reports its position first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SingleChoicePopup implements DialogInterface {

    /**
     * Holds the most recently shown popup; each showSingleChoiceList call replaces it.
     */
    private static SingleChoicePopup instance;
    /**
     * Package-visible so ItemClickListener can call it; it may be null.
     */
    OnClickListener listener;
    private PopupWindow popup;
    private Context context;


    public static void showSingleChoice(Context context, int arrayId, OnClickListener listener) {
        // -1 for both title and position means the default title and no checked row.
        showSingleChoiceResource(context, -1, arrayId, -1, listener);
    }


    public static void showSingleChoiceResource(Context context, int titleResource, int choiceResource, int curPos, OnClickListener listener) {
        CharSequence title = null;
        // Ids of 0 or less count as no title, leaving it null so the constructor uses its default
        // text.
        if (titleResource > 0) {
            title = context.getString(titleResource);
        }
        String[] choices = context.getResources().getStringArray(choiceResource);
        showSingleChoiceList(context, title, choices, curPos, listener);
    }


    public static void showSingleChoiceList(Context context, CharSequence title, String[] choices, int curPos, OnClickListener listener) {
        instance = new SingleChoicePopup(context, title, choices, curPos, listener);
        instance.showPopup();
    }

    /**
     * construct view and set listeners
     **/
    public SingleChoicePopup(Context context, CharSequence title, String[] choices, int curPos, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(LayoutIds2.fin_sdk_single_choose_list, null);

        // The root must be focusable in touch mode to receive the back key through its
        // OnKeyListener.
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
        parent.setOnKeyListener(new BackKeyListener(this));
        parent.setOnClickListener(new ViewClickDismisser(this));


        TextView tvTitle = (TextView) parent.findViewById(ViewIds2.title);
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        } else {
            // A null or empty title falls back to a fixed string resource.
            tvTitle.setText(ResourceIds.fin_sdk_chooseOperate);
        }
        parent.findViewById(ViewIds2.ivCancel).setOnClickListener(new CancelClickListener(this));

        ListView itemList = (ListView) parent.findViewById(ViewIds2.itemList);
        ArrayAdapter<String> adapter = new SingleChoiceAdapter(context, LayoutIds2.fin_sdk_list_item_pop, choices, curPos);
        itemList.setAdapter(adapter);
        itemList.setOnItemClickListener(new ItemClickListener(this));


        // Fills the window, so taps not taken by the list or icon land on the root and dismiss the
        // popup.
        popup = new PopupWindow(parent, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // A focusable window receives key events, which the back handling needs.
        popup.setFocusable(true);
        popup.setTouchInterceptor(new PopupTouchListener(this, parent));
    }


    public void showPopup() {
        // The context must be an Activity or the cast throws; if the decor view doesn't exist yet,
        // nothing is shown.
        final View container = ((Activity) context).getWindow().peekDecorView();
        if (container != null) {
            popup.showAtLocation(container, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void cancel() {
        dismiss();
    }


    @Override
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }


}
