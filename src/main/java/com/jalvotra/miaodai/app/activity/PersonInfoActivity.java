/*
 * Screen that shows the session user's username and email, with a back button in the action bar.
 * The annotation library binds the two text views. initViews runs after binding, first styling the
 * action bar and then filling the text fields.
 */
package com.jalvotra.miaodai.app.activity;

import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.StringUtils;

@EActivity(R.layout.activity_person_info)
public class PersonInfoActivity
        extends BaseActivity
{

    /**
     * Bound from the layout before initViews runs; fillUserInfo writes into this and usernameText.
     */
    @ViewById(R.id.person_email_tv)
    TextView emailText;

    @ViewById(R.id.person_username_tv)
    TextView usernameText;

    @Override
    public boolean usesActionBar() {
        return true;
    }

    /**
     * Runs once the views are bound, so both text fields are usable here.
     */
    @AfterViews
    public void initViews() {
        setupActionBar();
        fillUserInfo();
    }

    private void setupActionBar() {
        //设置ActionBar左边
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        //设置ActionBar标题
        getActionBarHelper().setTitle(R.string.set_title, R.color.globalTxtWhite);
        getActionBarHelper().setBackgroundColorRes(R.color.action_bar_bg);
        getActionBarHelper().setStatusBarColorRes(R.color.action_bar_bg);
        getActionBarHelper().setIndicatorDrawable(R.drawable.action_bar_txt_white_indicator);

    }

    /**
     * Reads both values from the session user. A text view is updated only when
     * StringUtils.isEmpty rejects the value; otherwise the view keeps whatever text the layout
     * gave it.
     */
    private void fillUserInfo() {
        String username = null;
        String email = null;
        username = getSessionManager().getUser().getUsername();
        email = getSessionManager().getUser().getEmail();

        if (!StringUtils.isEmpty(username)) {
            username = StringUtils.nullToEmpty(username);
            usernameText.setText(username);
        }

        if (!StringUtils.isEmpty(email)) {
            email = StringUtils.nullToEmpty(email);
            emailText.setText(email);
        }

    }

    /**
     * The back item closes the screen, and the id is still passed to the base handler so its own
     * handling also runs.
     */
    @Override
    public boolean onMenuItemClick(int menuItemId) {
        switch (menuItemId) {
        case R.id.backMenu:
            //返回
            onBackPressed();
            break;
        }
        return super.onMenuItemClick(menuItemId);
    }
}
