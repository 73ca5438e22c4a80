/*
 * Base screen for every page in this module. With the default base layout, setContentView inflates
 * a shared frame holding a title/back button, an optional text menu, an underline and a content
 * area, then inflates the page's own layout into that content area. findViewById then searches
 * only inside the content area. Subclasses tune the frame through overridable hooks for colors,
 * dark or light style, menu text and id, and underline visibility. Menu taps go to
 * onMenuItemClick. The class also manages a lazily created loading dialog, hides the keyboard on
 * back, and dismisses the dialog on destroy.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import unnamed.ColorResIds;
import unnamed.DrawableResIds;
import unnamed.LayoutResIds;
import unnamed.LoadingDialog3;
import unnamed.ViewResIds;

/**
 * 所有界面的父类
 */
public class LrBaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Root of the title row, found only while the frame is being built.
     */
    private View actionLayout;
    /**
     * Host for the page layout; it stays null until setContentView(int) runs with the base layout
     * in use.
     */
    private ViewGroup contentLayout;
    private TextView backButton;
    private TextView menuButton;
    /**
     * Created on the first showLoading call and dropped again by dismissLoading, so each show
     * after a dismiss builds a new dialog.
     */
    private LoadingDialog3 loadingDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any setContentView, so overrides of hideActionBar cannot touch the
        // frame views yet; LrBrowserActivity sets its title here, and createBaseLayout reads it
        // back later through getTitle.
        hideActionBar();
    }

    /**
     * 隐藏ActionBar
     */
    protected void hideActionBar() {
        ActionBar bar_ = getActionBar();
        if (bar_ != null)
            bar_.hide();
    }

    /**
     * Subclasses return false to get a plain layout with no title row; both setContentView and
     * findViewById check this.
     */
    protected boolean usesBaseLayout() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (usesBaseLayout()) {
            View content = createBaseLayout();
            LayoutInflater inflater = getLayoutInflater();
            inflater.inflate(layoutResID, contentLayout, true);
            // This calls the View overload, which this class does not override, so the inflated
            // frame becomes the window content directly.
            setContentView(content);
        } else {
            super.setContentView(layoutResID);
        }
        // Clears the window background; what shows behind the page is the frame's or content
        // area's own color.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public View findViewById(int id) {
        // Before the frame exists, contentLayout is null and lookups fall back to the whole
        // window. Afterwards only the page's views are reachable here, so frame views such as the
        // back button are found inside createBaseLayout instead.
        if (usesBaseLayout() && contentLayout != null)
            return contentLayout.findViewById(id);
        else
            return super.findViewById(id);
    }

    /**
     * 创建Action Bar布局
     *
     * @return inflate的布局,需要调用{@link #setContentView(android.view.View)}方法向用户显示布局
     */
    private View createBaseLayout() {
        LayoutInflater inflater = getLayoutInflater();
        View base_layout = inflater.inflate(LayoutResIds.lr_lay_base, null);
        final Resources res = getResources();
        actionLayout = base_layout.findViewById(ViewResIds.actionLayout);
        contentLayout = (ViewGroup) base_layout.findViewById(ViewResIds.contentLayout);
        int bgColor = getContentBackgroundColor();
        // -1 means no override. When a subclass supplies a color, it fills the whole frame and
        // both inner parts become transparent. Otherwise the default color (lr_main_bg unless
        // overridden) paints only the content area, and a default of -1 paints nothing.
        if (bgColor != -1) {
            base_layout.setBackgroundColor(res.getColor(bgColor));
            actionLayout.setBackgroundColor(res.getColor(android.R.color.transparent));
            contentLayout.setBackgroundColor(res.getColor(android.R.color.transparent));
        } else {
            bgColor = getDefaultBackgroundColor();
            if (bgColor != -1)
                contentLayout.setBackgroundColor(res.getColor(bgColor));
        }
        backButton = (TextView) base_layout.findViewById(ViewResIds.tvActionBack);
        backButton.setOnClickListener(this);
        // Dark backgrounds get white text and a white back arrow; light ones get black.
        if (isDarkBackground()) {
            backButton.setTextColor(res.getColor(ColorResIds.lr_white));
            backButton.setCompoundDrawablesWithIntrinsicBounds(DrawableResIds.lr_white_back_indicator, 0, 0, 0);
        } else {
            backButton.setTextColor(res.getColor(ColorResIds.lr_txt_black));
            backButton.setCompoundDrawablesWithIntrinsicBounds(DrawableResIds.lr_black_back_indicator, 0, 0, 0);
        }
        CharSequence title_ = getTitle();
        // A missing title, or one equal to the fully qualified class name, is shown as blank.
        if (title_ == null || getClass().getName().equals(title_)) {
            title_ = "";
        }
        backButton.setText(title_);
        menuButton = (TextView) base_layout.findViewById(ViewResIds.tvActionMenu);
        String menuText = getMenuText();
        // An empty or null menu text hides the menu and never sets its listener. Otherwise the
        // menu id is stored as the view's tag, and onClick reads it back.
        if (TextUtils.isEmpty(menuText)) {
            menuButton.setVisibility(View.GONE);
        } else {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setText(menuText);
            menuButton.setTag(getMenuId());
            menuButton.setOnClickListener(this);
        }
        base_layout.findViewById(ViewResIds.vActionUnderLine).setVisibility(isActionUnderlineVisible() ? View.VISIBLE : View.GONE);
        return base_layout;
    }

    /**
     * 设置背景色ID
     */
    protected int getContentBackgroundColor() {
        return -1;
    }

    protected int getDefaultBackgroundColor() {
        return ColorResIds.lr_main_bg;
    }

    /**
     * @return true 深色背景
     *         false 浅色背景
     */
    protected boolean isDarkBackground() {
        return true;
    }

    /**
     * @return true 显示下划线
     */
    protected boolean isActionUnderlineVisible() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before the frame is built there is no button yet; the title is still stored by super and
        // picked up later in createBaseLayout.
        if (backButton != null) {
            backButton.setText(title);
        }
    }

    /**
     * 设置菜单文字，重写
     */
    protected String getMenuText() {
        return "";
    }

    /**
     * 设置菜单ID，重写
     */
    protected int getMenuId() {
        return ViewResIds.menu_normal;
    }

    protected void onMenuItemClick(int itemId) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewResIds.tvActionBack == id) {
            onBackPressed();
        } else if (ViewResIds.tvActionMenu == id) {
            // A tag of -1 means the menu has no id, so the tap is ignored; for example,
            // LrBrowserActivity returns -1 when its intent carries no menu id.
            if ((Integer) v.getTag() != -1) {
                onMenuItemClick((Integer) v.getTag());
            }
        }
    }

    protected void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(this);
        }
        // If the dialog is already showing, the call does nothing, and its message is not updated.
        // The message is set after show and only when it is non-empty.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            if (!TextUtils.isEmpty(msg)) {
                loadingDialog.setMessage(msg);
            }
        }
    }

    protected void showLoadingDefault() {
        showLoading("");
    }

    public void dismissLoading() {
        {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Cleared even when the dialog was not showing, so the next showLoading starts with a
            // new dialog.
            loadingDialog = null;
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            View curFocus_ = getCurrentFocus();
            // The keyboard is hidden only if some view holds focus, since its window token is
            // needed.
            if (curFocus_ != null)
                imm.hideSoftInputFromWindow(curFocus_.getWindowToken(), 0);
        }

    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away.
        dismissLoading();
        super.onDestroy();
    }

    public boolean isFindPwdMode() {
        Intent intent_ = getIntent();
        // Reads a boolean extra that defaults to false; this assumes the activity was started with
        // an intent.
        return intent_.getBooleanExtra("extra-key-isFindPwd", false);
    }

}
