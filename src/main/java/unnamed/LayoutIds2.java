/*
 * Copies the layout ids of the SDK's screens, dialogs and list items from the app's R class into
 * constants. Each field mirrors the R.layout entry of the same name. Renaming or removing one of
 * those layout resources must be matched here, or this class stops compiling.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/**
 * Layouts of the finance SDK screens.
 */
public final class LayoutIds2 {
    public static final int fin_sdk_activity_setting = R.layout.fin_sdk_activity_setting;
    public static final int fin_sdk_bbs_web_view = R.layout.fin_sdk_bbs_web_view;
    public static final int fin_sdk_custom_dialog_2 = R.layout.fin_sdk_custom_dialog_2;
    public static final int fin_sdk_dig_loding = R.layout.fin_sdk_dig_loding;
    public static final int fin_sdk_finance_activity = R.layout.fin_sdk_finance_activity;
    public static final int fin_sdk_financial_web_view = R.layout.fin_sdk_financial_web_view;
    public static final int fin_sdk_fragment_my_assets = R.layout.fin_sdk_fragment_my_assets;
    public static final int fin_sdk_fund_trade = R.layout.fin_sdk_fund_trade;
    public static final int fin_sdk_list_item_pop = R.layout.fin_sdk_list_item_pop;
    public static final int fin_sdk_person_info_auth = R.layout.fin_sdk_person_info_auth;
    public static final int fin_sdk_single_choose_list = R.layout.fin_sdk_single_choose_list;
    public static final int fin_sdk_transaction_record_activity = R.layout.fin_sdk_transaction_record_activity;
    public static final int fin_sdk_acc_bind_phone = R.layout.fin_sdk_acc_bind_phone;
}
