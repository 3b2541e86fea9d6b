// Stand-in for ShareSDK: a sharing/sign-in platform; sharing goes to Android's share sheet.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String imageUrl;
        private int shareType = SHARE_TEXT;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    public abstract String getName();

    protected abstract boolean authorizeUser(PlatformDb db);

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * This does nothing here, so the choice between client sign-in and web sign-in has no effect;
     * in ShareSDK, passing true turns off client SSO and uses web authorization.
     */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    /**
     * In this stub no login screen or network request happens; the answer depends only on what
     * authorizeUser returns, and a false result reports cancel rather than an error.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!authorizeUser(db)) {
                if (listener != null) {
                    listener.onCancel(this, ACTION_USER_INFOR);
                }
            } else if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(db.values));
            }
        });
    }

    public void share(ShareParams params) {
        Context context = MobSDK.getContext();
        if (context == null) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException("MobSDK.init(Context) was not called"));
            }
            return;
        }
        StringBuilder text = new StringBuilder(params.text == null ? "" : params.text);
        String link = params.shareType == SHARE_WEBPAGE ? params.url : params.shareType == SHARE_IMAGE ? params.imageUrl : null;
        if (!TextUtils.isEmpty(link)) {
            text.append(text.length() > 0 ? "\n" : "").append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(params.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        }
        Intent chooser = Intent.createChooser(send, params.title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This opens Android's share sheet instead of sending through the platform's own app.
        context.startActivity(chooser);
        // Completion is reported as soon as the chooser starts, with an empty map, even if the
        // user then backs out; ShareSDK reports the result only after the platform's share flow
        // ends.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }
}
