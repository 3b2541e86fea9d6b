/*
 * Shows the consent text for the user agreement and privacy policy, with both document titles as
 * clickable links, and waits for agree or exit. Agree reports the grant to MobSDK; only on success
 * does it store "agree" as true in Hawk and close the dialog. Exit ends the process. The two spans
 * are created along with the dialog, so they exist when onCreate attaches them to the text.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.util.ClickableMovementMethod;
import com.zaltavia.one.store.util.SpannableStringUtils;

public class AgreedDialog extends Dialog {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.agree)
    SuperButton agree;
    @BindView(R.id.exit)
    TextView exit;


    //用来生成用户协议点击的文本
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/app/web_url")
                    .withString("url", "http://shop.example/xieyi.html").navigation(AgreedDialog.this.getContext());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets the link color to colorPrimary; the base updateDrawState is not called, so the
            // default underline is not applied.
            ds.setColor(AgreedDialog.this.getContext().getResources().getColor(R.color.colorPrimary));
        }
    };
    //用来生成隐私政策点击的文本
    private ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/app/web_url")
                    .withString("url", "http://shop.example/yinsi.html").navigation(AgreedDialog.this.getContext());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(AgreedDialog.this.getContext().getResources().getColor(R.color.colorPrimary));
        }
    };

    public AgreedDialog(Context context) {
        // Uses the MainCustomDialog style in place of the default dialog theme.
        super(context, R.style.MainCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        ButterKnife.bind(this);
        String content = "感谢您使用团团赛！\n为了更好的保障您的个人权益,请认真阅读";
        // The text ends by telling the user that declining exits the app, which is what the exit
        // button does.
        text.setText(SpannableStringUtils.getBuilder(content)
                .append("《团团赛商城用户协议》")
                .setClickSpan(userAgreementSpan)
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(privacySpan)
                .append("的全部内容,同意并接受全部条款后开始使用我们的产品和服务。\n" +
                        "若不选择同意,将无法使用我们的产品和服务,并退出应用。")
                .create());
        //使 TextView 内的超链接可以被点击相应
        text.setMovementMethod(ClickableMovementMethod.getInstance());
        //初始化 TextView 状态
        text.setFocusable(false);
        // setMovementMethod turns focusable, clickable and long-clickable on for the TextView, so
        // these calls must come after it to switch them back off.
        text.setClickable(false);
        text.setLongClickable(false);

    }

    @OnClick({R.id.agree, R.id.exit})
    public void onViewClicked(View view) {
        // Both buttons share this handler through the binding, which passes the tapped view so its
        // id can be switched on.
        switch (view.getId()) {
            case R.id.agree:
                // The flag is stored and the dialog closes only in onComplete, so a failed call
                // leaves the user to agree again.
                MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                    @Override
                    public void onComplete(Void data) {
                        Hawk.put("agree", true);
                        dismiss();
                    }
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
                break;
            case R.id.exit:
                // Ends the process with status 0 without dismissing the dialog first.
                System.exit(0);
                break;
        }
    }
}
