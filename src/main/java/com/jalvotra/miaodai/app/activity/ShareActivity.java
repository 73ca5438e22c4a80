/*
 * Shows an invite screen with a back item on the action bar and share rows, each handing the same
 * text, link and title to ShareHelper for one channel. AndroidAnnotations generates the
 * ShareActivity_ subclass, which inflates the layout, binds the four View fields, attaches the row
 * click listeners and then runs setupViews. Each click handler builds a fresh payload with
 * ShareHelper.createShareData from the three string fields, so editing one field changes what
 * every channel sends.
 */
package com.jalvotra.miaodai.app.activity;

import android.view.View;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.ShareHelper;

@EActivity(R.layout.activity_share)
public class ShareActivity extends BaseActivity {


    /**
     * The generated subclass binds these on each setContentView, and a field stays null when the
     * layout lacks its id; none of the click handlers below read them.
     */
    @ViewById(R.id.llShareSMS)
    View shareSmsLayout;
    @ViewById(R.id.llShareCircle)
    View shareCircleLayout;
    @ViewById(R.id.llShareSina)
    View shareSinaLayout;
    @ViewById(R.id.llShareWeixin)
    View shareWeixinLayout;


    /**
     * The invite every share button carries.
     */
    private String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.jalvotra.miaodai";
    /**
     * Passed as the title argument of every payload, next to shareContent and shareUrl.
     */
    private String shareTitle = "快贷";
    private String shareContent = "【快贷-手机借钱神器】我刚刚在快贷拿到3000元免费贷款，3分钟申请，3小时到账，现在申请还有多个免费名额";


    /**
     * Called by the generated subclass only after the layout is inflated and the views are bound.
     */
    @AfterViews
    public void setupViews() {
        initActionBar();
    }

    private void initActionBar() {
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getActionBarHelper().setTitle(R.string.setting_invite_friend, R.color.globalTxtWhite);
        getActionBarHelper().setBarColor(R.color.action_bar_bg);
        getActionBarHelper().setBackgroundColor(R.color.action_bar_bg);
        getActionBarHelper().setMenuBackground(R.drawable.action_bar_txt_white_indicator);
    }


    /**
     * The back item runs the superclass back behaviour directly; every id, handled or not, is
     * still passed to super, and super's result is returned.
     */
    @Override
    public boolean onActionBarItemClick(int id) {
        switch (id) {
            case R.id.backMenu:
                super.onBackPressed();
                break;
            default:
                break;
        }
        return super.onActionBarItemClick(id);
    }


    @Override
    public boolean isBackEnabled() {
        return true;
    }


    /**
     * The payload is rebuilt on every click from the current field values, so nothing is cached
     * between shares.
     */
    @Click(R.id.llShareQQZONE)
    public void onCopyLinkClicked() {
        ShareHelper.shareToQZone(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }


    @Click(R.id.llShareWeixin)
    public void onWeixinShareClicked() {
        ShareHelper.shareToWeChat(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }

    @Click(R.id.llShareCircle)
    public void onCircleShareClicked() {
        ShareHelper.shareToWeChatMoments(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }

    @Click(R.id.llShareQQ)
    public void onQqShareClicked() {
        ShareHelper.shareToQq(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }

    @Click(R.id.llShareSina)
    public void onSinaShareClicked() {
        ShareHelper.shareToSinaWeibo(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }

    @Click(R.id.llShareSMS)
    public void onSmsShareClicked() {
        // Same pattern as the other channels, with only the ShareHelper call differing.
        ShareHelper.shareBySms(this, ShareHelper.createShareData(this, shareContent, shareUrl, shareTitle));
    }

}
