/*
 * Static helpers that read app-wide facts through AppContext: the package version name and code,
 * string resources, a device identifier, new intents, and whether the app runs in the background
 * or in its main process. Most methods fetch a Context from AppContext on every call, so
 * AppContext must be ready before any of them is used. The device identifier tries three sources
 * in turn. Only the last source, a generated UUID, is stored in the component's preferences under
 * the key "dvci".
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

public class AppUtil {
   
    
    /**
     * 获取应用程序当前版本
     */
    public static String getVersionName() {
        // "unknown" is returned only when the package manager cannot find this app's own package;
        // that exception is swallowed.
        String versionName = "unknown";
        try {
            Context ctx = AppContext.getComponent().getContext();
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 获取程序当前版本号
     */
    public static int getVersionCode() {
        // -1 is returned when the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            Context ctx = AppContext.getComponent().getContext();
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }
    
  
    
 
    
    
 
    /**
     * 根据资源id获取字符串
     */
    public static String getStringById(int resId){
       // Resolves against the Context held by AppContext; an id that names no string resource
       // throws Resources.NotFoundException.
       return AppContext.getComponent().getContext().getString(resId);
    }
    

  

    /**
     * 获取设备标识
     * <br>1. 优先根据TelephonyManager.getDeviceId();
     * <br>2. 根据SDK版本判断如果不小于9的话,用Build.SERIAL
     * <br>3. 都无法获取的话，获取本地生成的uuid
     */
    @SuppressLint("NewApi")
    public static String getDeviceIdentifier() {
        AppComponent component = AppContext.getComponent();
        Context ctx = component.getContext();
        String deviceId = null;
        try {
            // Any exception here, such as a missing phone permission, leaves deviceId null, and the
            // next source is tried.
            deviceId = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {

        }
        if (StringUtils.isBlankString(deviceId)) {
        	// Build.SERIAL exists only from API level 9; a placeholder serial is no id.
        	if (Build.VERSION.SDK_INT >= 9 && !Build.UNKNOWN.equals(Build.SERIAL)) {
        		deviceId = Build.SERIAL;
        	}
        }
        //如果还获取不到,这里完全是生成一个
        if (StringUtils.isBlankString(deviceId)) {
            // This is the only source that is persisted; the telephony and serial values are read
            // fresh on each call.
            deviceId = getDeviceUuid(component);
        }
        return deviceId;
    }

    /**
     * Returns the id stored under "dvci". On first use it generates one and saves it with
     * commit(), so later calls and later runs get the same value.
     */
    private static String getDeviceUuid(final AppComponent component) {
        DeviceInfo2 deviceInfo = component.getPreferences();
        String uuid = deviceInfo.getString("dvci", null);
        if (StringUtils.isBlankString(uuid)) {
            // A random UUID with its four hyphens removed leaves 32 hex characters, e.g.
            // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
            uuid = UUID.randomUUID().toString().replace("-", "");
            deviceInfo.edit().putString("dvci", uuid).commit();
        }

        return uuid;
    }

    /**
     * 创建一个新的Intent,内部实现,其实就是先调用newEmptyIntent(),然后再调用setClass()
     */
    public static Intent newIntent(Context ctx, Class<? extends Activity> cls) {
        // Makes an explicit intent that targets cls inside ctx's package.
        Intent intent = newEmptyIntent();
        intent.setClass(ctx, cls);
        return intent;
    }

    /**
     * 产生一个新的空Intent
     */
    public static Intent newEmptyIntent() {
        return new Intent();
    }
    
    /** 
     * 判断应用是否处于后台
     * 
     * 栈顶是其他应用的Activity时为后台;
     * 否则根据当前进程的importance判断
     */  
    public static boolean isAppInBackground() {  
        final Context ctx = AppContext.getAppContext();  
        final String ctxPackageName = ctx.getPackageName();  
        final ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        
        // Only the top task is requested. A null ActivityManager leaves tasks null, which skips
        // the task check.
        final List<ActivityManager.RunningTaskInfo> tasks = (am == null) ? null : am.getRunningTasks(1);  
          
        if (tasks != null && !tasks.isEmpty()) {  
            final ComponentName topActivity = tasks.get(0).topActivity;  
              
            // Only the package of the top activity is compared, so any activity of this app on top
            // passes to the process check.
            if (!StringUtils.equalsText(ctxPackageName, topActivity.getPackageName())) {  
                // another app is on top. app is background  
                return true;  
            }  
        }  
        final List<ActivityManager.RunningAppProcessInfo> processes =   
            (am == null) ? null : am.getRunningAppProcesses();  
        // With no process list the app is reported as in the foreground.
        if (processes == null || processes.isEmpty()) { return false; }  
        final int myPid = android.os.Process.myPid();  
        for (final ActivityManager.RunningAppProcessInfo process : processes) {  
            if (myPid == process.pid) {  
                // background unless the process is in the foreground  
                final boolean isBg =  
                        process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;  
                return isBg;  
            }  
        }  
          
        // If this process's pid is not in the list, the result is also foreground.
        return false;  
    }  
    
    /**
     * 判断运行的应用进程是否应用主进程
     * 
     * @return true: 当前进程是应用主进程
     */
    public static boolean isMainProcess(Context ctx) {
        // Starts as true, so an empty process list or an empty package name counts as the main
        // process.
        boolean result = true;
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String packageName = ctx.getPackageName();

        if (!ActivityUtils.isEmpty(processes) && !StringUtils.isEmpty(packageName)) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // get current process
                if (android.os.Process.myPid() == process.pid && process.processName != null) {
                    // The main process is named after the package. A process declared with its own
                    // name, such as "pkg:remote", compares unequal and gives false.
                    result = StringUtils.equalsText(packageName, process.processName);
                    break;
                }
            }
        }

        return result;
    }
}
