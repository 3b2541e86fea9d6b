/*
 * Screen that loads the current user's profile into its views, saves an edited nickname and logs
 * out. The user id stored in Hawk under "user_id" drives the profile request, and deleting that id
 * is the whole of logout before the screen closes. Server replies arrive as JSON strings and are
 * parsed into BaseEntity wrappers, where code 200 means success.
 */
package com.zaltavia.one.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.UserInfo;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.GlideImageLoader;

/**
 * 个人信息: avatar, nickname (editable) and phone of the logged-in user, and logging out.
 */
@Route(path = ARouterPath.UserCenterPath, extras = 1)
public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    public int getLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        // The response is a raw string parsed here with fastjson; the TypeReference keeps the
        // generic UserInfo type, so getData returns a UserInfo.
        ApiMethodFactory.getInstance().getUserInfo(Hawk.get("user_id"), response -> {
            BaseEntity<UserInfo> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<UserInfo>>() {
            });
            if (entity.getCode() == 200) {
                GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(entity.getData().getAvatar(), avatar);
                nickName.setText(entity.getData().getNickname());
                phone.setText(entity.getData().getPhone());
            } else {
                // For any code other than 200, the fields keep their layout defaults and the
                // server's message is shown.
                ToastUtils.show(entity.getMessage());
            }
        });
    }

    @OnClick({R.id.save, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // The name is trimmed first, so a name made only of spaces counts as empty and is
                // rejected before any request is sent.
                String name = nickName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入昵称");
                    return;
                }
                ApiMethodFactory.getInstance().modifyUser(name, null, response -> {
                    BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                    });
                    // The reply's message is shown whatever its code.
                    ToastUtils.show(entity.getMessage());
                });
                break;
            case R.id.logout:
                // Logout only removes the stored id and closes this screen; no server call is
                // made.
                Hawk.delete("user_id");
                finish();
                break;
        }
    }
}
