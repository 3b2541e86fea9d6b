/*
 * Base screen for the app's activities. onCreate sets up, in order, the window, the event bus,
 * route-parameter injection, the loading dialog, the activity registry and the status bar; it then
 * inflates the subclass layout, binds its views and calls initView. Touches outside the focused
 * text field hide the soft keyboard, and key presses are dropped while Util.isFastClick() reports
 * true. The font scale is pinned to the default. On each resume it may read a share phrase from
 * the clipboard and open the shared activity page, or the login page when no user id is stored.
 */
package com.zaltavia.one.store;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.Base64Utils;
import com.zaltavia.one.store.util.Util;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    protected LoadingDialog ld;
    /**
     * Optional extra view set by subclasses; while it is set, a touch that lands inside it keeps
     * the keyboard open even when the touch is outside the focused field.
     */
    protected View existView;
    private String mStartActivityTag;
    private long mStartActivityTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bus.getDefault().register(this);
        // Injection must come before initView below, because subclasses such as ExpressInfo read
        // their route parameters there.
        ARouter.getInstance().inject(this);
        // The dialog is created before any subclass code runs, so showLoading can use ld directly.
        ld = new LoadingDialog(this).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .setInterceptBack(false);
        AppManager.getAppManager().addActivity(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)//当状态栏颜色为白色的时候需要加这个代码将文字变成黑色
                .init();

        // The order is layout, then ButterKnife.bind, then initView, so a subclass can only touch
        // its bound views once the first two steps have run.
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView();

        // Only layouts that contain R.id.toolbar get the handler; its left button runs the normal
        // back behaviour and other actions are ignored.
        CommonTitleBar toolbar = findViewById(getTitleBar());
        if (toolbar != null) {
            toolbar.setListener((view, action, extra) -> {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private int getTitleBar() {
        return R.id.toolbar;
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayout();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * Subclasses return false to skip the clipboard share check in onResume; BootPage does this.
     */
    protected boolean isShow() {
        return true;
    }

    /**
     * Unlike dismissLoading, this has no null check; ld is set in onCreate, so call it only after
     * that.
     */
    protected void showLoading() {
        ld.show();
    }

    public void dismissLoading() {
        if (ld != null) {
            ld.close();
        }
    }

    /**
     * Undoes the registrations made in onCreate and closes a loading dialog that may still be
     * showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        Bus.getDefault().unregister(this);
        dismissLoading();
    }

    /**
     * Only ACTION_DOWN is examined. With no existView, the keyboard hides when the touch falls
     * outside the focused EditText; with an existView, that check runs only when the touch is also
     * outside existView. Any exception is printed, and the event is still passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (existView == null || isHideInput(existView, ev)) {
                    if (isHideInput(v, ev)) {
                        HideSoftInput(v.getWindowToken());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     事件的产生位置
     * @param event 手指动作
     * @return 返回是否是键盘控件(如果为true说明键盘应该隐藏)
     */
    private boolean isHideInput(View v, MotionEvent event) {
        // Returns true only for an EditText or existView touched outside its bounds; a null or
        // other view gives false, so the keyboard is left alone. The bounds are the view's window
        // position plus its size, checked with strict comparisons: for left 100 and width 200,
        // x=150 is inside, while x=100 and x=300 both count as outside.
        if (v != null && ((v instanceof EditText) || (v == existView))) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // 点击事件坐标是否在编辑框内，是则返回false
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token 窗口token
     */
    public void HideSoftInput(IBinder token) {
        // A null token does nothing.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key-down is consumed without dispatch whenever Util.isFastClick() reports true, so
        // quick repeated presses are dropped.
        if (event.getAction() == KeyEvent.ACTION_DOWN && Util.isFastClick()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShow()) {
            // Posted to the decor view, so the clipboard read runs on a later pass of the main
            // loop rather than inside onResume itself.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    String content = Util.getClipContent(BaseActivity.this);
                    //如果本地没有id，存起来，如果有，那就与新的id进行对比
                    //如果两次拷贝的id一样了 ，那说明用户就是一个人操作 那就没用解析合成的意义了
                    if (!TextUtils.isEmpty(content)) {
                        // Expected shape: the marker phrase, then a payload between the last "#y"
                        // and the first "f#". For text ending "#yXYZf#", start points at "#y", and
                        // substring(start + 2, end) yields XYZ.
                        if (content.startsWith("福至这段话")) {
                            int start = content.lastIndexOf("#y");
                            int end = content.indexOf("f#");
                            // Stops when "#y" is missing or when "f#" comes before the end of
                            // "#y", either of which would make substring throw. An end equal to
                            // start + 2 still passes and yields an empty payload.
                            if (start < 0 || end < start + 2) {
                                return;
                            }
                            String shareInfo = content.substring(start + 2, end);
                            String decode;
                            try {
                                // A payload that is not valid Base64, or that decodes to null,
                                // quietly ends the check.
                                decode = Base64Utils.decodeToString(shareInfo);
                            } catch (IllegalArgumentException e) {
                                return;
                            }
                            if (decode == null) {
                                return;
                            }
                            // The decoded text is read as "activityId,userId"; any further
                            // comma-separated parts are ignored.
                            String[] split = decode.split(",");
                            if (split.length < 2) {
                                return;
                            }
                            String activityId = split[0];
                            String userId = split[1];
                            String id = Hawk.get("user_id");
                            // The sharer's id is stored before the comparison, so it is kept even
                            // when nothing is opened.
                            Hawk.put("remote_user_id", userId);
                            // A phrase copied by the same user does nothing and stays in the
                            // clipboard.
                            if (!TextUtils.equals(userId, id)) {
                                // When logged in, the clipboard is cleared only after the detail
                                // request returns code 200, so a failed lookup is tried again on
                                // the next resume. When not logged in, the login page opens and
                                // the clipboard is cleared at once.
                                if (!TextUtils.isEmpty(id)) {
                                    ApiMethodFactory.getInstance().getActivityDetail(activityId, new HttpHandler() {
                                        @Override
                                        public void requestSuccess(String info) {
                                            BaseEntity<ActivityDetailEntity> baseEntity = JSONObject.parseObject(info, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                                            });
                                            if (baseEntity.getCode() == 200) {
                                                ARouter.getInstance().build(ARouterPath.ActivityUrl)
                                                        .withString("activityId", activityId)
                                                        .withParcelable("activityDetail", baseEntity.getData())
                                                        .navigation();
                                                Util.clearClipboard(BaseActivity.this);
                                            }
                                        }
                                    });
                                } else {
                                    ARouter.getInstance().build(ARouterPath.LoginPath).navigation();
                                    Util.clearClipboard(BaseActivity.this);
                                }
                            }

                        }
                    }
                }
            });
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // With a non-default font scale, getResources is called to reset it before the superclass
        // handles the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any fontScale other than 1 makes this replace the resource configuration with a default
        // one, so text sizes ignore the system font setting. The check runs on every call and
        // skips the update when the scale is already 1.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
