/*
 * Start-up screen. It checks for camera and storage permissions; once all of them are held, it
 * waits one second, opens MainActivity and finishes itself. Missing permissions are requested
 * through EasyPermissions. After a grant, the annotated cameraAndStorageTask runs again and
 * schedules the start, while a permanent denial shows a dialog that leads to app settings. isShow
 * returns false, so BaseActivity's clipboard share check is skipped here.
 */
package com.zaltavia.one.store;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BootPage extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private static final float SCALE_END = 1.13F;
    @BindView(R.id.boot_page_img)
    ImageView bootPageImg;
    private static final int ANIMATION_TIME = 2000;
    /**
     * Any message it receives opens the main screen; the message code is not checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startMainActivity();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_boot_page;
    }

    @Override
    public void initView() {
        // Runs the permission check as soon as the layout is bound.
        cameraAndStorageTask();
    }

    @Override
    protected boolean isShow() {
        return false;
    }

    @AfterPermissionGranted(RC_CAMERA_STORAGE_PERM)
    public void cameraAndStorageTask() {
        if (hasCameraAndStoragePermissions()) {
            // Granted path: message 1 is delivered after 1000 ms.
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            EasyPermissions.requestPermissions(this,
                    "当前app需要获取读写权限和相机权限," +
                            "如果拒绝可能会导致某些功能无法正常使用",
                    RC_CAMERA_STORAGE_PERM,
                    CAMERA_AND_STORAGE);
        }
    }

    /**
     * A start still waiting when the page goes away is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this page from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }


    /**
     * Request code that ties the permission request to the annotated method and to the result
     * callbacks.
     */
    private static final int RC_CAMERA_STORAGE_PERM = 124;
    //合并需要权限
    private static final String[] CAMERA_AND_STORAGE =
            {android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("----", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial that can still be asked again shows nothing and schedules no start, so the page
        // stays open.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限异常")
                    .setRationale("当前app需要手动修改当前权限")
                    .build()
                    .show();
        }
    }


    private boolean hasCameraAndStoragePermissions() {
        // True only when all three permissions are held.
        return EasyPermissions.hasPermissions(this, CAMERA_AND_STORAGE);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
