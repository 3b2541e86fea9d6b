/*
 * Hosts the four bottom-tab root fragments (home, category, cart, mine) and switches between them
 * through a CommonTabLayout. initView caches category and poster data in Hawk and shows the
 * agreement dialog until the user has agreed. It then builds the tab entities and either loads the
 * four fragments or reattaches ones already held by the fragment manager. The cart tab's badge is
 * refetched on every resume and on each "CartNumber" LiveEventBus event. Bus events and new
 * intents, including push payloads, decide which tab is visible, and back press pops the fragment
 * stack or finishes.
 */
package com.zaltavia.one.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.dialog.AgreedDialog;
import com.zaltavia.one.store.entity.Attrs;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CartListEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.PosterEntity;
import com.zaltavia.one.store.entity.TabEntity;
import com.zaltavia.one.store.fragment.ActivityFragment;
import com.zaltavia.one.store.fragment.CartFragment;
import com.zaltavia.one.store.fragment.CategoryFragment;
import com.zaltavia.one.store.fragment.MineFragment;
import com.zaltavia.one.store.fragment.NewHomeFragment;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.push.PlayloadDelegate;
import com.zaltavia.one.store.util.SobotUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    /**
     * These indexes address both mFragments and the tab positions, so they must stay in the same
     * order as mTitles and the two icon arrays.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    private long exitTime = 0;
    /**
     * The three parallel arrays are combined index by index in initView, so all must keep the same
     * length, 4, which matches the size of mFragments.
     */
    private String[] mTitles = {"首页", "分类", "购物车", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_home_normal, R.mipmap.ic_category_normal,
            R.mipmap.ic_cart_normal, R.mipmap.ic_mine_normal};
    private int[] mIconSelectIds = {
            R.mipmap.ic_home_press, R.mipmap.ic_category_press,
            R.mipmap.ic_cart_press, R.mipmap.ic_mine_press};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Every entry stays null until initView assigns it, either by creating new fragments or by
     * looking up restored ones.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    //处理推送数据
    private void dealPushResponse(Intent intent) {
        // A null intent is skipped. Otherwise its extras bundle, which may itself be null, is
        // handed on as it is.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            PlayloadDelegate playloadDelegate = new PlayloadDelegate();
            playloadDelegate.playload(this, bundle);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }


    /**
     * Any CartListEntity posted to the Bus brings the home tab forward and ignores the payload.
     * Both the tab highlight and the visible fragment are set so they stay in step.
     */
    @BusReceiver
    public void onMainThread(CartListEntity content) {
        commonTabLayout.setCurrentTab(FIRST);
        showHideFragment(mFragments[FIRST]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refetched on each resume so that cart changes made in other screens show
        // up. For example, data 3 shows a "3" badge on the cart tab, data 0 hides it, and a
        // non-200 code leaves the badge as it was.
        ApiMethodFactory.getInstance().getCartNum(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<Integer> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<Integer>>() {
                });
                if (baseEntity.getCode() == 200) {
                    if (baseEntity.getData() > 0) {
                        commonTabLayout.showMsg(THIRD, baseEntity.getData());
                    } else {
                        commonTabLayout.hideMsg(THIRD);
                    }
                }
            }
        });
    }

    /**
     * A posted CategoryEntity selects the category tab and shows its fragment. The payload itself
     * is not used.
     */
    @BusReceiver
    public void onMainThread(CategoryEntity content) {
        commonTabLayout.setCurrentTab(SECOND);
        showHideFragment(mFragments[SECOND]);
    }

    /**
     * Looks up the current process name by matching this process's pid against the running-process
     * list. It returns null when the list is null or no entry with a non-null name matches.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void initView() {
        // The top-level category list is cached in Hawk under "category" only on code 200, so a
        // failed call leaves any earlier cache in place.
        ApiMethodFactory.getInstance().getParentCategory(response -> {
            BaseEntity<List<CategoryEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<List<CategoryEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                Hawk.put("category", baseEntity.getData());
            }
        });

        //购物车数量变化时刷新角标
        LiveEventBus
                .get("CartNumber", String.class)
                .observe(this, name ->
                        ApiMethodFactory.getInstance().getCartNum(new HttpHandler() {
                            @Override
                            public void requestSuccess(String response) {
                                BaseEntity<Integer> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<Integer>>() {
                                });
                                // Uses the same badge rule as onResume. The observer is bound to
                                // this activity's lifecycle, and the event's string value is
                                // ignored; any post triggers a refetch.
                                if (baseEntity.getCode() == 200) {
                                    if (baseEntity.getData() > 0) {
                                        commonTabLayout.showMsg(THIRD, baseEntity.getData());
                                    } else {
                                        commonTabLayout.hideMsg(THIRD);
                                    }
                                }
                            }
                        }));
        getProcessName(this);

        // The default is false, so the agreement dialog shows on every launch until "agree" has
        // been stored as true.
        boolean agree = Hawk.get("agree", false);

        ApiMethodFactory.getInstance().getPosterInfo(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<PosterEntity> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<PosterEntity>>() {
                });
                if (baseEntity.getCode() == 200) {
                    // The poster data is cached under "poster" only when the response code is 200.
                    Hawk.put("poster", baseEntity.getData());
                }
            }
        });

        AgreedDialog agreedDialog = new AgreedDialog(this);
        if (!agree) {
            agreedDialog.show();
        }

        // The tab entities must be built before setTabData is called below, and each one pairs a
        // title with its selected and unselected icon at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // A NewHomeFragment already in the fragment manager means the activity is being recreated
        // with its fragments restored. In that case they are looked up here instead of being
        // loaded a second time as new root fragments.
        SupportFragment firstFragment = findFragment(NewHomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = new NewHomeFragment();
            mFragments[SECOND] = new CategoryFragment();
            mFragments[THIRD] = new CartFragment();
            mFragments[FOURTH] = new MineFragment();

            // All four fragments go into the container at once, with index FIRST shown and the
            // other three hidden.
            loadMultipleRootFragment(R.id.container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(CategoryFragment.class);
            mFragments[THIRD] = findFragment(CartFragment.class);
            mFragments[FOURTH] = findFragment(MineFragment.class);
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the home tab posts an Attrs on the Bus before the fragment is shown.
                if (position == 0) {
                    Bus.getDefault().post(new Attrs());
                }
                showHideFragment(mFragments[position]);
                // Bounces the icon of the newly selected tab.
                setAnimal(commonTabLayout.getIconView(position));
            }

            @Override
            public void onTabReselect(int position) {
                SupportFragment currentFragment = mFragments[position];
                // A child back stack with more than one entry means the tab is showing a screen
                // deeper than its root. In that case it is popped back to the root child of the
                // fragment's own class, without popping that root.
                int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

                // 如果不在该类别Fragment的主页,则回到主页;
                if (count > 1) {
                    if (currentFragment instanceof NewHomeFragment) {
                        currentFragment.popToChild(NewHomeFragment.class, false);
                    } else if (currentFragment instanceof ActivityFragment) {
                        currentFragment.popToChild(ActivityFragment.class, false);
                    } else if (currentFragment instanceof CartFragment) {
                        currentFragment.popToChild(CartFragment.class, false);
                    } else if (currentFragment instanceof MineFragment) {
                        currentFragment.popToChild(MineFragment.class, false);
                    } else if (currentFragment instanceof CategoryFragment) {
                        currentFragment.popToChild(CategoryFragment.class, false);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The activity's own fragment stack is popped while it holds more than one entry. At the
        // last entry the activity finishes instead, running any exit transition.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent, used by dealPushResponse, returns this new
        // intent rather than the one that started the activity.
        setIntent(intent);
        dealPushResponse(getIntent());
        // A true "cart" extra opens the cart tab. A missing or false extra always returns to the
        // home tab.
        if (intent.getBooleanExtra("cart", false)) {
            showHideFragment(mFragments[THIRD]);
            commonTabLayout.setCurrentTab(THIRD);
        } else {
            showHideFragment(mFragments[FIRST]);
            commonTabLayout.setCurrentTab(FIRST);
        }
    }

    private void setAnimal(View view) {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        // Over 800 ms each axis goes through 0.75, 1.3, 1, 1.2 and back to 1. The icon shrinks,
        // overshoots twice and settles at its normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.75f, 1.3f, 1f, 1.2f, 1f);  //图片宽度缩放
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.75f, 1.3f, 1f, 1.2f, 1f);  //图片高度缩放
        animatorSet.setDuration(800);
        animatorSet.playTogether(scaleX, scaleY);  //两个动画同时开始
        animatorSet.start();
    }

    private void setAnimalY(View view) {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        // Turns the view about its vertical axis from 0 to 359 degrees over 800 ms.
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(view, "rotationY", 0, 359);  //绕Y轴旋转
        animatorSet.setDuration(800);
        animatorSet.playTogether(rotationY);
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SobotUtils.exitSobotChat(this);
    }
}
