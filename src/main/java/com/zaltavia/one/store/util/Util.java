/*
 * Holds static helpers shared across screens for formatting, clipboard, navigation, request text
 * and list layout. Helpers that take no Context argument read the application context from Utils,
 * so Utils.init must run first. The logged-in user is the id Hawk stores under "user_id", the same
 * key LoginInterceptor reads.
 */
package com.zaltavia.one.store.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.detail.GoodsDetailActivity;
import com.zaltavia.one.store.entity.PayVo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Util {
    private static final long FAST_CLICK_MS = 300;
    /**
     * One timestamp serves the whole app, so a tap on any button within FAST_CLICK_MS of an
     * accepted tap on another also counts as fast.
     */
    private static long lastClickTime;

    private Util() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 2.75 is 27.5 +
        // 0.5, giving 28 px rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * "￥12.50": currency sign, two decimals.
     */
    public static String decimalFormatMoney(double money) {
        return decimalFormatMoney(money, true);
    }

    /**
     * Two decimals, with the "￥" sign in front when withSign is true.
     */
    public static String decimalFormatMoney(double money, boolean withSign) {
        // "0.00" always prints two decimals and at least one integer digit, so 0.5 gives "0.50"
        // and 12 gives "12.00"; rounding follows DecimalFormat's default HALF_EVEN mode.
        String text = new DecimalFormat("0.00").format(money);
        return withSign ? "￥" + text : text;
    }

    /**
     * Formats a server time given in seconds.
     */
    public static String longToString(long seconds, String pattern) {
        // Multiplying by 1000 gives the milliseconds Date expects; the device's default time zone
        // applies, and Locale.CHINA only affects names such as weekdays in the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * True when the previous accepted call was less than FAST_CLICK_MS ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected call does not move lastClickTime. With taps 200 ms apart, the tap at 0 is
        // accepted, 200 is rejected and 400 is accepted, since 400 - 0 >= 300.
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static String getClipContent(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service and an empty clipboard both give null, the same as no text.
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText also produces text for items that hold a URI
        // or intent instead of plain text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // Replaces the clip with an empty plain-text clip, so getClipContent afterwards
            // returns "" rather than null.
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    /**
     * Reads a file from assets as UTF-8 text; an unreadable file gives "".
     */
    public static String getAssetStringJSON(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks to the end of the stream before decoding, so a multi-byte
            // character is never split across chunks.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Wraps an HTML fragment so that its images fit the WebView width.
     */
    public static String getHtmlData(String body) {
        // The viewport meta sizes the page to the device width, and the style caps images at the
        // container width and removes the body margin; a null body gives an empty page.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}body{margin:0;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * Positions match the pay types of the callers: 0 Alipay (1), 1 WeChat (2), 2 balance (3).
     */
    public static List<PayVo> getPay() {
        // Builds a new list on every call, so callers may change their copy; the order must stay
        // fixed because callers map the position to a pay type.
        List<PayVo> list = new ArrayList<>();
        list.add(new PayVo("支付宝支付", "推荐支付宝用户使用", R.mipmap.ic_pay_alipay));
        list.add(new PayVo("微信支付", "推荐微信用户使用", R.mipmap.ic_pay_wechat));
        list.add(new PayVo("流量奖励抵扣", "使用账户流量奖励支付", R.mipmap.ic_pay_balance));
        return list;
    }

    /**
     * Customer-service chat page: type "1"/"2" product (normal/group), "3" order, "4" general.
     */
    public static String getServicePath(String type, String id) {
        // The path is joined directly to the base_url string resource, so that value must end in
        // "/". Each parameter is URL-encoded and null becomes "", so type "3" with id "A 1" gives
        // "service/chat?type=3&id=A+1&uid=...".
        return Utils.getContext().getString(R.string.base_url) + "service/chat?type=" + encode(type)
                + "&id=" + encode(id) + "&uid=" + encode(getUserId());
    }

    public static String getUserId() {
        // Returns null when no user is logged in.
        return Hawk.get("user_id");
    }

    public static void startProductActivity(Context context, String cid, String pid, int isCombination) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("pid", pid);
        // is_combination is stored as an int, so the detail screen must read it with getIntExtra.
        intent.putExtra("is_combination", isCombination);
        // A context that is not an Activity, such as the application context, needs a new task to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * URL-decodes the text; text that is not URL-encoded (e.g. a multipart body) comes back as is.
     */
    public static String toURLDecoder(String text) {
        try {
            // "+" decodes to a space, so "a+b" comes back as "a b"; malformed escapes such as a
            // lone "%" throw IllegalArgumentException, and the input is then returned unchanged.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Joins the selected values in key order with ",", the way a SKU's suk is written ("红色,XL").
     */
    public static String transMapToString(Map<Integer, String> map) {
        // The TreeMap orders values by their integer keys, so {2:"XL", 1:"红色"} joins as "红色,XL"
        // whatever the insertion order; a null map throws.
        return TextUtils.join(",", new TreeMap<>(map).values());
    }

    public static String getAppVersionName() {
        Context context = Utils.getContext();
        try {
            // Returns the versionName from the app's own package info, or "" when the lookup
            // fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Rows that wrap, items from the start (attribute chips).
     */
    public static RecyclerView.LayoutManager getFlexboxLayoutManager(Context context) {
        return wrappingRows(context, JustifyContent.FLEX_START);
    }

    /**
     * Rows that wrap, items spread over the width (hot product list).
     */
    public static RecyclerView.LayoutManager getFlexboxLayoutManager1(Context context) {
        return wrappingRows(context, JustifyContent.SPACE_BETWEEN);
    }

    private static RecyclerView.LayoutManager wrappingRows(Context context, int justifyContent) {
        // Row direction with wrapping lets items flow onto a new line when a row is full; only the
        // justify mode differs between the two public variants.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(justifyContent);
        return manager;
    }

    private static String encode(String value) {
        try {
            // Null becomes an empty parameter; UTF-8 is a charset every Java platform must
            // support, so the catch gives "" only in theory.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
