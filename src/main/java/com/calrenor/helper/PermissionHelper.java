/*
 * Checks a list of Android runtime permissions and asks the system only for those not yet granted,
 * telling the caller whether all were already held.
 */
package com.calrenor.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限辅助
 */
public class PermissionHelper {

    /**
     * 申请权限
     */
    public static boolean requestPermissions(Activity activity, String[] permissions){
        // Collects the permissions not yet granted; a permission listed twice in the input is
        // added twice.
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if(!hasPermission(activity,permissions[i])){
                permissionList.add(permissions[i]);
            }
        }

        // True means everything was already granted and no request is made; false means a request
        // for the missing ones has started, with its result later delivered to the activity under
        // request code 1001001.
        if(permissionList.isEmpty()){
            return true;
        }else{
            //申请未有的权限
            ActivityCompat.requestPermissions(activity,permissionList.toArray(new String[1]),1001001);
            return false;
        }
    }

    /**
     * 判断是否有指定权限
     */
    public static boolean hasPermission(Context context,String permission){
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context,permission)== PackageManager.PERMISSION_GRANTED;
    }
}
