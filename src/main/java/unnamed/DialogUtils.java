package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ListAdapter;

/** A list to pick one entry from (the board picker, camera or gallery). */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showListDialog(Context context, String title, ListAdapter adapter,
            DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setAdapter(adapter, onClickListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
