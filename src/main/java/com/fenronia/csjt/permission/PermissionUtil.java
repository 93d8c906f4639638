/*
 * Turns a permission type code into Android runtime permission strings plus a display name and
 * rationale text, then asks the current foreground BaseActivity to request them and reports the
 * result through PermissionCallBack. getSomePermission drives the flow: the two lookup switches
 * feed setNeedPermission, which handles a grant directly and, on denial, shows one of two dialogs.
 * One shared instance comes from getInstance; it keeps no per-request state, since each request's
 * data travels in the listener closures.
 */
package com.fenronia.csjt.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.magic.cube.app.AppManager;

import java.util.List;

public class PermissionUtil {
    /**
     * Type codes for getSomePermission; no constant uses 4, and a code without a case in both
     * lookup switches makes the request a silent no-op.
     */
    public static final int PERMISSION_STORAGE = 0;
    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CALL_PHONE = 2;
    public static final int PERMISSION_PHONE_STATE = 3;
    public static final int PERMISSION_CAMERA = 5;
    public static final int PERMISSION_AUDIO = 6;
    private static PermissionUtil mInstance;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static PermissionUtil getInstance() {
        if (mInstance == null) {
            synchronized (PermissionUtil.class) {
                if (mInstance == null) {
                    mInstance = new PermissionUtil();
                }
            }
        }
        return mInstance;
    }

    private PermissionUtil() {

    }

    /**
     * @param type     权限类型
     * @param callBack 回调
     */
    public void getSomePermission(int type, PermissionCallBack callBack) {
        String[] permissions = getPermissionsByState(type);
        String[] permissionsText = getTextByState(type);
        // An unknown type, e.g. 4, leaves both lookups null, so the method returns without calling
        // any callback method.
        if (permissions == null || permissionsText == null) {
            return;
        }

        // Index 0 of the text pair is the short permission name used in the go-to-settings
        // message, index 1 the rationale shown while the system still allows asking again.
        setNeedPermission(permissions, callBack, permissionsText[0], permissionsText[1]);
    }

    /**
     * 根据权限类型获取对应的权限数组
     */
    private String[] getPermissionsByState(int type) {
        // Returns null for a type without a case; storage and location each request two related
        // permissions together, the other types one.
        String[] permissionState = null;
        switch (type) {
            case PERMISSION_STORAGE:// 存储卡
                permissionState = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
            case PERMISSION_LOCATION: //定位
                permissionState = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                break;
            case PERMISSION_CALL_PHONE:// 拨打电话
                permissionState = new String[]{Manifest.permission.CALL_PHONE};
                break;
            case PERMISSION_PHONE_STATE:// 手机状态读取
                permissionState = new String[]{Manifest.permission.READ_PHONE_STATE};
                break;
            case PERMISSION_CAMERA://照相机
                permissionState = new String[]{Manifest.permission.CAMERA};
                break;
            case PERMISSION_AUDIO://录音
                permissionState = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
            default:
                break;
        }
        return permissionState;

    }

    /**
     * Must cover the same type codes as getPermissionsByState, because getSomePermission gives up
     * if either lookup returns null.
     */
    private String[] getTextByState(int type) {
        String[] textState = null;
        switch (type) {
            case PERMISSION_STORAGE:// 存储卡
                textState = new String[]{"存储", "此功能需要存储权限，否则无法正常使用。"};
                break;
            case PERMISSION_LOCATION: // 定位
                textState = new String[]{"位置", "定位需要位置信息权限，否则无法获取位置信息。"};
                break;
            case PERMISSION_CALL_PHONE:// 拨打电话
                textState = new String[]{"拨打电话", "拨打电话需要电话权限，否则不能拨打。"};
                break;
            case PERMISSION_PHONE_STATE:// 手机状态读取
                textState = new String[]{"设备信息", "设备信息可用于判断登录状态，保证登录设备的唯一性。"};
                break;
            case PERMISSION_CAMERA://相机
                textState = new String[]{"相机", "拍照需要相机权限，否则无法使用拍照功能。"};
                break;
            case PERMISSION_AUDIO://麦克风
                textState = new String[]{"麦克风", "语音功能需要麦克风权限，否则无法使用。"};
                break;
            default:
                break;
        }
        return textState;
    }

    /**
     * Nothing happens, and no callback fires, when there is no current activity or it is not a
     * BaseActivity, because requestRuntimePermission lives on BaseActivity.
     */
    private void setNeedPermission(final String[] permissions, final PermissionCallBack callBack, final String permissionName, final String banText) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.requestRuntimePermission(permissions, new BaseActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    if (callBack != null) {
                        callBack.hasPermission();
                    }
                }

                @Override
                public void onDenied(final Activity activity, List<String> deniedPermission) {
                    // Only the first denied permission decides which dialog appears; false after a
                    // denial commonly means the user chose not to be asked again, so repeating the
                    // request would not bring up the system prompt.
                    if (ActivityCompat.shouldShowRequestPermissionRationale
                            (activity, deniedPermission.get(0))) {
                        BaseDialog.showDialg(activity,
                                banText, "确定", "取消",
                                new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        // Confirming the rationale dialog reruns the whole request
                                        // with the same arguments, so the user can be asked again
                                        // and again until they grant or cancel.
                                        setNeedPermission(permissions, callBack, permissionName,
                                                banText);
                                    }
                                }, new BaseDialog.CancelClickListener() {
                                    @Override
                                    public void cancelClick() {
                                        if (callBack != null) {
                                            callBack.noPermission();
                                        }
                                    }
                                });
                    } else {
                        // The string resource is a format pattern into which the permission name
                        // is inserted, e.g. the camera name for PERMISSION_CAMERA.
                        BaseDialog.showDialg(activity, String.format(activity.getResources().getString(R.string.permission_ban_to_setting_open), permissionName), "去开启", "取消",
                                new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        // Opens the app details through CommonUtil, then tells the
                                        // caller it left for settings; what the user does there is
                                        // not reported back here.
                                        CommonUtil.showInstalledAppDetails(activity);
                                        if (callBack != null) {
                                            callBack.toSettingPage();
                                        }
                                    }
                                }, new BaseDialog.CancelClickListener() {
                                    @Override
                                    public void cancelClick() {
                                        if (callBack != null) {
                                            callBack.noPermission();
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * Receives the outcome; one method is called per grant or dialog choice, and none when the
     * request cannot start.
     */
    public interface PermissionCallBack {
        void hasPermission();

        void noPermission();

        void toSettingPage();
    }
}
