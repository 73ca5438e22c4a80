/*
 * Screen for choosing which servers the app talks to. Two edit fields hold the addresses stored
 * under the CurrentIp and LoanIp preferences. On open, the fields are filled from the stored
 * values, or from the server config when none are stored. Preset rows log the user out and refill
 * the fields, and the test button saves both values and closes the screen.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.AppContext;

@EActivity(R.layout.activity_refresh)
public class SetIpActivity extends BaseActivity
{
    @ViewById(R.id.test_ip1)
    TextView testIp1View;

    @ViewById(R.id.test_ip2)
    TextView testIp2View;

    @ViewById(R.id.release_ip)
    TextView releaseIpView;

    @ViewById(R.id.ip_et1)
    EditText ipEditText1;

    @ViewById(R.id.ip_et2)
    EditText ipEditText2;

    @ViewById(R.id.test)
    Button testButton;

    private boolean loaded = false;
    /**
     * Preset for the first field, used when the release row is tapped.
     */
    private String defaultKdUrl = "https://loan.example";
    private String defaultKuaidaiUrl = "http://loan.testcloud.example";

    @Override
    public boolean usesActionBar() {
        return false;
    }

    @AfterViews
    public void initViews() {
        // A null default means a missing key reads as null, which triggers the server config
        // fallback below.
        String kdUrl = AppContext.getInstance().getAppPreferences().getString("CurrentIp", null);
        String kuaidaiUrl = AppContext.getInstance().getAppPreferences().getString("LoanIp", null);

        // Only null falls back to getServerConfig(); a stored empty string is shown as is.
        String kdUrlStr = kdUrl == null ? AppContext.getInstance().getServerConfig().currentIp : kdUrl;
        String kuaidaiUrlStr = kuaidaiUrl == null ? AppContext.getInstance().getServerConfig().loanIp : kuaidaiUrl;


        ipEditText1.setText(kdUrlStr);
        ipEditText2.setText(kuaidaiUrlStr);
    }

    /**
     * Bound to the test button despite its name; this is the only place the fields are stored.
     */
    @Click(R.id.test)
    public void saveIp() {
        // Both fields must be non-empty; otherwise nothing is saved and the screen stays open.
        if (ipEditText1.getText().toString().isEmpty() || ipEditText2.getText().toString().isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = AppContext.getInstance().getAppPreferences().edit();
        editor.putString("CurrentIp", ipEditText1.getText().toString());
        editor.putString("LoanIp", ipEditText2.getText().toString());
        // commit writes synchronously, so the new addresses are stored before the screen closes.
        editor.commit();

        onBackPressed();

        // The toast reads the first field, which still holds the value just saved.
        showToast("设置成功，你的IP为：" + ipEditText1.getText().toString());
    }

    /**
     * Each preset row logs the user out at once but only fills the fields; nothing is stored until
     * the test button is pressed.
     */
    @Click(R.id.test_ip1)
    public void setDevEnvironment() {

        AppContext.getSessionManager().logout();

        ipEditText1.setText("http://loan.testcloud.example");
        ipEditText2.setText("http://www.testcloud.example");

    }

    @Click(R.id.test_ip2)
    public void setWechatEnvironment() {

        AppContext.getSessionManager().logout();

        ipEditText1.setText("http://wechat.testcloud.example");
        ipEditText2.setText("http://lwechat.testcloud.example");
    }

    /**
     * Uses the defaultKdUrl field for the first address and a fixed literal for the second.
     */
    @Click(R.id.release_ip)
    public void setReleaseEnvironment() {


        AppContext.getSessionManager().logout();

        ipEditText1.setText(defaultKdUrl);
        ipEditText2.setText("https://www.lender.example");
    }
}
