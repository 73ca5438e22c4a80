/*
 * Turns a failed Volley request into user feedback: a toast, the login screen or the nickname
 * editor. The choice depends on the error's class and, for a BbsError, on its code. Two static
 * flags hold state across calls: sessionExpired is set whenever the login or nickname screen is
 * opened, and maintenanceShown stops the nickname editor from opening again once it has been
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrovan.lib.volleytools.toolbox.MaintenanceUtils;

public class NetworkErrorHandler {
    public static boolean sessionExpired = false;
    public static boolean maintenanceShown = false;
    /**
     * Does nothing when either argument is null. The login and nickname branches cast context to
     * Activity, so those codes need an Activity context.
     */
    public static void handleError(Context context, VolleyError error) {
        if (context != null && error != null) {
            NetworkResponse response = error.networkResponse;

            // A ServerError is handled before any message check. It shows the maintenance text
            // when MaintenanceUtils reports maintenance, and a generic service error otherwise.
            if (error instanceof ServerError) {
                ServerError serverError = (ServerError) error;
                if (MaintenanceUtils.isMaintenance(serverError)) {
                    BbsNavigator.showToast(context,
                            MaintenanceUtils.getMaintenanceContent(serverError));
                } else {
                    BbsNavigator.showToast(context,
                            context.getString(StringIds.bbs_service_error));
                }
            } else {
                // For every other error, an empty or null message takes priority over the error's
                // type. A BbsError or TimeoutError without a message therefore only shows the
                // generic failure toast.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    if (error instanceof BbsError) {
                        BbsError bbsError = (BbsError) error;
                        // Codes 5005 and 5004 both start login, and 5004 shows the expired-login
                        // toast first. 5001 is silent, 5100 opens the nickname editor, and 500
                        // shows a server-wrong text. Any other code, including the default 0,
                        // shows the error's own message.
                        if (bbsError.getCode() == 5005) {
                            // 重新登录
                            AppConfig2.getInstance().startLogin((Activity) context);
                            sessionExpired = true;
                        } else if (bbsError.getCode() == 5004) {
                            BbsNavigator.showToast(context,
                                    context.getResources().getString(StringIds.bbsLoginExpired));
                            AppConfig2.getInstance().startLogin((Activity) context);
                            sessionExpired = true;
                        }else if(bbsError.getCode() == 5001){
                            // 不提示
                        } else if (bbsError.getCode() == 5100) {// 跳转到修改用户名界面
                            if(!maintenanceShown){
                                BbsNavigator.openNicknameEditor((Activity) context, BbsNavigator.REQUEST_CODE_106, "");
                                sessionExpired = true;
                                maintenanceShown = true;
                            }
                        }  else if(bbsError.getCode() == 500){
                            BbsNavigator.showToast(context,
                                    context.getResources().getString(StringIds.bbsServerWrong));
                        }
                        else {
                            BbsNavigator.showToast(context, error.getMessage());
                        }
                    } else if (error instanceof TimeoutError) {
                        BbsNavigator.showToast(context,
                                context.getString(StringIds.bbs_timeout_error));
                    } else if (error instanceof ParseError) {
                        BbsNavigator.showToast(context,
                                context.getString(StringIds.bbs_parse_error));
                    } else if (error instanceof AuthFailureError) {
                        BbsNavigator.showToast(context,
                                context.getString(StringIds.bbs_auth_error));
                    } else if (error instanceof NoConnectionError) {
                        // A NoConnectionError counts as offline only when the device reports no
                        // network; otherwise it is shown as a timeout.
                        if (!BbsNavigator.isNetworkAvailable(context)) {
                            BbsNavigator.showToast(context,
                                    context.getString(StringIds.bbs_offline_error));
                        } else {
                            BbsNavigator.showToast(context,
                                    context.getString(StringIds.bbs_timeout_error));
                        }
                    }
                } else {
                    BbsNavigator.showToast(context, context.getResources().getString(StringIds.bbsfailure));
                }
            }
        }
    }
}
