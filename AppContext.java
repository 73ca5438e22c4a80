package unnamed;
import android.content.Context;
public class AppContext {
  public static Context getContext(){return null;}
  public static void showMessage(String s){}
  public static String getBaseUrl(){return null;}
  public static boolean isDebug(){return false;}
  public static String getQqAppKey(){return null;}
  public static String getSinaAppKey(){return null;}
  public static String getWeixinAppKey(){return null;}
  public static String getWeixinAppSecret(){return null;}
  public static SessionManager getLoginManager(){return null;}
  public static SessionManager getManagerCenter(){return null;}
  public static UserSession getSession(){return null;}
  public static UserSession getAccountManager(){return null;}
}
