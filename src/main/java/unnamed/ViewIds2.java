/*
 * Re-exposes R.id values of the com.jalvotra.miaodai app under the same names, so code in this
 * package refers to views as ViewIds2.x. Each constant is read from its R.id field, so removing or
 * renaming an id in the layouts breaks the build at that line until it is changed here too.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/**
 * View ids of the finance SDK screens.
 */
public final class ViewIds2 {
    /**
     * Constants keep the resource names exactly as the layouts spell them, mixed case included, as
     * in loadMorelistviewContainer; a new id needs an entry with the same name.
     */
    public static final int btnBack = R.id.btnBack;
    public static final int btnBbsRefresh = R.id.btnBbsRefresh;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClose = R.id.btnClose;
    public static final int btnOk = R.id.btnOk;
    public static final int checkbox = R.id.checkbox;
    /**
     * R is imported from com.jalvotra.miaodai, so content here is the app's own id, not
     * android.R.id.content; a view that uses the framework id will not match it.
     */
    public static final int content = R.id.content;
    public static final int cxAgree = R.id.cxAgree;
    public static final int etEmail = R.id.etEmail;
    public static final int etIdCard = R.id.etIdCard;
    public static final int etName = R.id.etName;
    public static final int etPhone = R.id.etPhone;
    public static final int etVerify = R.id.etVerify;
    public static final int inputVeritycodeDivider = R.id.inputVeritycodeDivider;
    public static final int itemBankManage = R.id.itemBankManage;
    public static final int itemCoupon = R.id.itemCoupon;
    public static final int itemList = R.id.itemList;
    public static final int itemWacaibao = R.id.itemWacaibao;
    public static final int ivBack = R.id.ivBack;
    public static final int ivCancel = R.id.ivCancel;
    public static final int ivClearEmail = R.id.ivClearEmail;
    public static final int ivClearIdCard = R.id.ivClearIdCard;
    public static final int ivClearName = R.id.ivClearName;
    public static final int ivClearPhone = R.id.ivClearPhone;
    public static final int ivGroupRedDot = R.id.ivGroupRedDot;
    public static final int ivSetting = R.id.ivSetting;
    public static final int lanrovanBaoAndPassword = R.id.lanrovanBaoAndPassword;
    public static final int listitem1 = R.id.listitem1;
    public static final int listview = R.id.listview;
    public static final int llBalance = R.id.llBalance;
    public static final int llInputVeritycode = R.id.llInputVeritycode;
    public static final int llItemBankManage = R.id.llItemBankManage;
    public static final int llLoading = R.id.llLoading;
    public static final int llLoadingError = R.id.llLoadingError;
    public static final int loadMorelistviewContainer = R.id.loadMorelistviewContainer;
    public static final int pull_refresh_listview = R.id.pull_refresh_listview;
    public static final int pull_refresh_view_frame = R.id.pull_refresh_view_frame;
    public static final int rbLeftTab = R.id.rbLeftTab;
    public static final int rbRightTab = R.id.rbRightTab;
    public static final int rgTitleTab = R.id.rgTitleTab;
    /**
     * Likewise title is the app's R.id.title, not a framework id.
     */
    public static final int title = R.id.title;
    public static final int tvAgree = R.id.tvAgree;
    public static final int tvBindPhoneStatue = R.id.tvBindPhoneStatue;
    public static final int tvCircleValue = R.id.tvCircleValue;
    public static final int tvContent = R.id.tvContent;
    public static final int tvGetVerify = R.id.tvGetVerify;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTransactionRecord = R.id.tvTransactionRecord;
    public static final int vLeft = R.id.vLeft;
    public static final int vRight = R.id.vRight;
    public static final int vTitle = R.id.vTitle;
    public static final int vsubTitle = R.id.vsubTitle;
    public static final int webView = R.id.webView;
    /**
     * These two sit outside the alphabetical order of the rest; order in this class has no effect
     * on any value.
     */
    public static final int tvClearPhone = R.id.tvClearPhone;
    public static final int tvBindPhonePrompt = R.id.tvBindPhonePrompt;
}
