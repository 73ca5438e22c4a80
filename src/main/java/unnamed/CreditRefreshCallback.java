/*
 * ValueCallback that casts its value to String and passes it to handleResult, which ignores the
 * value and only writes an error-level log line tagged "credits".
 */
package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

import com.jalvotra.caimibbssdk.utils.CreditActivity;

public class CreditRefreshCallback implements ValueCallback
{

  final CreditActivity activity;

  public CreditRefreshCallback(CreditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceiveValue(Object result)
  {
    handleResult((String)result);
  }

  public void handleResult(String result)
  {
    Log.e("credits","刷新积分");
  }
}
