/*
 * Style applier that takes its action bar style from the current theme. It falls back to
 * LibeStyles.libe_actionbarstyle_red when the theme does not set one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

class DefaultActionBarStyleApplier extends ActionBarStyleApplier {
    public DefaultActionBarStyleApplier(Context context) {
        super(context);
        // With no style id given, the attributes are resolved against the context's theme.
        final TypedArray a = context.obtainStyledAttributes(StyleableIds.libe_ationbar);
        int style = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_style, -1);
        a.recycle();

        // A missing attribute gives -1, so only a positive id replaces the fallback style.
        setActionBarStyle((style > 0 ? style : LibeStyles.libe_actionbarstyle_red));
    }
}
