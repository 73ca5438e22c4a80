/*
 * Binds a title bar layout found inside a root view and turns ActionBarCallback calls into view
 * changes. These set visibility, text, icons, colors and backgrounds of a left item, two right
 * items, a title, a divider and a two-button radio tab group. The object registers itself as click
 * and check-change listener for these views. It sends each click back through
 * TitleBarListener.onItemClick with the id stored for that view, so the setters that store ids
 * should be called before the items are clicked.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

public class TitleBar implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ActionBarCallback {
    private Context context;
    private View rootView;
    private View actionBarView;
    private int leftItemId;
    private int rightItemId;
    private TextView liftItemView;
    private TextView rightItemView;
    private TextView titleView;
    private int leftRadioId;
    private int rightRadioId;
    private ImageView leftNewBadge;
    private ImageView rightNewBadge;
    private RadioGroup titleTabGroup;
    private RadioButton leftRadioButton;
    private RadioButton rightRadioButton;
    private TextView titleHintView;
    private TextView rightItem1View;
    private int rightItem1Id;
    private TitleBarListener listener;
    private boolean actionBarVisible;
    /**
     * Set by any tab check change and cleared by the next tab click, so a tab click reports an id
     * only once after each check change.
     */
    private boolean radioChecked = false;
    private View dividerView;

    /**
     * Throws NullPointerException when the root view or the listener is null, and also when the
     * bar, either side item or the title is missing from the layout.
     */
    public TitleBar(View rview, TitleBarListener listener) {
        rootView = rview;
        this.listener = listener;
        if (null == rview || null == this.listener) {
            throw new NullPointerException("can't be null!");
        }
        this.context = rview.getContext();
        actionBarView = this.rootView.findViewById(R.id.rlActionBar);
        liftItemView = (TextView) this.rootView.findViewById(R.id.ivLiftItem);
        rightItemView = (TextView) this.rootView.findViewById(R.id.ivRightItem);
        rightItem1View = (TextView) this.rootView.findViewById(R.id.ivRightItem1);
        titleView = (TextView) this.rootView.findViewById(R.id.tvTitle);
        titleHintView = (TextView) this.rootView.findViewById(R.id.tvTitleHint);
        titleTabGroup = (RadioGroup) this.rootView.findViewById(R.id.rgTitleTab);
        leftRadioButton = (RadioButton) this.rootView.findViewById(R.id.rbItemLeft);
        rightRadioButton = (RadioButton) this.rootView.findViewById(R.id.rbItemRight);
        // 左标签的新提示标识
        leftNewBadge = (ImageView) this.rootView.findViewById(R.id.ivLeftNew);
        // 右标签的新提示标识
        rightNewBadge = (ImageView) this.rootView.findViewById(R.id.ivRightNew);

        dividerView = this.rootView.findViewById(R.id.vBarDivider);

        if (null == actionBarView || null == liftItemView || null == rightItemView || null == titleView) {
            throw new NullPointerException("can't be null!");
        }

        // This one object listens to every item; onClick tells them apart by view id.
        rightItemView.setOnClickListener(this);
        liftItemView.setOnClickListener(this);
        titleTabGroup.setOnCheckedChangeListener(this);
        leftRadioButton.setOnClickListener(this);
        rightRadioButton.setOnClickListener(this);
        rightItem1View.setOnClickListener(this);
        // The bar starts out visible.
        onLeftVisible(true);
    }

    @Override
    public void onLeftVisible(boolean visible) {
        actionBarVisible = visible;
        if (actionBarVisible) {
            actionBarView.setVisibility(View.VISIBLE);
        } else {
            actionBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftIcon(int strResId) {
        // One background resource is applied to the left item and to both right items.
        liftItemView.setBackgroundResource(strResId);
        rightItemView.setBackgroundResource(strResId);
        rightItem1View.setBackgroundResource(strResId);
    }

    @Override
    public void onTitleStyle(int id, int strResId, int iconResId) {
        // The top byte of a resource id is its package id, and 0x02 or more marks an app resource.
        // For example, 0x7f0a0012 >>> 24 is 0x7f and passes, while an android.R id such as
        // 0x01020002 gives 0x01 and throws, as does 0. The unsigned shift keeps ids with the high
        // bit set from turning negative.
        if (id >>> 24 < 0x2) {
            throw new IllegalArgumentException("The itemId must be an application-specific resource id.");
        }
        leftItemId = id;
        // An id of zero or less clears the text.
        if (strResId > 0) {
            liftItemView.setText(strResId);
        } else {
            liftItemView.setText("");
        }
        if (iconResId > 0) {
            // The icon is drawn to the left of the text.
            liftItemView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        } else {
            liftItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onLeftItemVisible(boolean visible) {
        if (visible) {
            liftItemView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the item but keeps its layout space.
            liftItemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTitleRes(int textColor) {
        try {
            // Only the left item and the first right item get the colors. A missing resource
            // throws, and the exception is ignored, so the colors stay as they were.
            ColorStateList colorStateList = context.getResources().getColorStateList(textColor);
            liftItemView.setTextColor(colorStateList);
            rightItemView.setTextColor(colorStateList);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTitleText(int id, String text, int iconResId) {
        // Same resource-id check as onTitleStyle. This method fills the first right item from a
        // plain string, and a null string clears the text.
        if (id >>> 24 < 0x2) {
            throw new IllegalArgumentException("The itemId must be an application-specific resource id.");
        }
        rightItemId = id;
        if (text != null) {
            rightItemView.setText(text);
        } else {
            rightItemView.setText("");
        }
        if (iconResId > 0) {
            // The icon is drawn to the right of the text.
            rightItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
        } else {
            rightItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // A tab click reports its id only while radioChecked is set. CompoundButton toggles, which
        // fires onCheckedChanged, before onClick runs, so clicking an unchecked tab reports it,
        // while clicking the tab that is already checked reports nothing.
        int itemId = view.getId();
        if (R.id.ivLiftItem == itemId) {
            listener.onItemClick(leftItemId);
        } else if (R.id.ivRightItem == itemId) {
            listener.onItemClick(rightItemId);
        } else if (R.id.rbItemLeft == itemId && radioChecked) {
            radioChecked = false;
            listener.onItemClick(leftRadioId);
        } else if (R.id.rbItemRight == itemId && radioChecked) {
            radioChecked = false;
            listener.onItemClick(rightRadioId);
        } else if (R.id.ivRightItem1 == itemId) {
            listener.onItemClick(rightItem1Id);
        }
    }

    @Override
    public void onRightIcons(int id, int strResId, int textColorResId) {
        if (id >>> 24 < 0x2) {
            throw new IllegalArgumentException("The itemId must be an application-specific resource id.");
        }
        rightItemId = id;
        if (strResId > 0) {
            rightItemView.setText(strResId);
        } else {
            rightItemView.setText("");
        }
        if (textColorResId > 0) {
            rightItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, textColorResId, 0);
        } else {
            rightItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onBackVisible(boolean visible) {
        // setEnabled rather than visibility: a disabled item stays on screen but delivers no
        // clicks.
        liftItemView.setEnabled(visible);
    }

    @Override
    public void onRightVisible(boolean visible) {
        rightItemView.setEnabled(visible);
    }

    @Override
    public void onRightText(int xRes) {
        // Sets the whole bar's background from a resource.
        actionBarView.setBackgroundResource(xRes);
    }

    @Override
    public void onDividerVisible(boolean visible) {
        // Shows or hides the first right item.
        if (visible) {
            rightItemView.setVisibility(View.VISIBLE);
        } else {
            rightItemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onProgressVisible(boolean visible) {
        // Shows or hides the second right item.
        if (visible) {
            rightItem1View.setVisibility(View.VISIBLE);
        } else {
            rightItem1View.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTitleColors(int titleText, int titleColor) {
        // titleText is a string resource id. The color is applied only for an id above 0;
        // otherwise the current color stays.
        titleView.setText(titleText);
        if (titleColor > 0) {
            titleView.setTextColor(context.getResources().getColor(titleColor));
        }
    }

    @Override
    public void onSearchVisible(boolean visible) {
        // Shows or hides the title text.
        if (visible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTextClick(String titleText, int titleColor) {
        titleView.setText(titleText);
        if (titleColor > 0) {
            titleView.setTextColor(context.getResources().getColor(titleColor));
        }
    }

    @Override
    public void onMenuVisible(boolean visible) {
        if (visible) {
            // Shows or hides the divider view under the bar.
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, int checkedId) {
        // Any check change, including one made in code, sets the flag.
        radioChecked = true;
    }
}
