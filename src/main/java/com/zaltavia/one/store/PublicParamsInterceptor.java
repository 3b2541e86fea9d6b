/*
 * Adds common headers to each outgoing request in an OkHttp interceptor. It reads the request
 * body, URL-decodes it and splits it into key/value pairs in a map. From that map it builds a
 * "sign" header: an MD5 of the map written as key-sorted JSON, followed by a fixed suffix. The app
 * version, the device model and brand, and, when a user_id is stored in Hawk, a "uid" header are
 * added too. The body and URL are forwarded unchanged.
 */
package com.zaltavia.one.store;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.util.MD5Utils;
import com.zaltavia.one.store.util.SystemUtil;
import com.zaltavia.one.store.util.Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class PublicParamsInterceptor implements Interceptor {

    private final static Charset UTF8 = Charset.forName("utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        RequestBody originRequestBody = originRequest.body();
        Buffer requestBuffer = new Buffer();
        originRequestBody.writeTo(requestBuffer);
        // The whole body is read into a buffer and decoded with the charset its content type
        // declares, or UTF-8 if it declares none.
        String postBodyString = requestBuffer.readString(getCharset(originRequestBody.contentType()));
        Map<String, String> param = new HashMap<>();
        // Decoding happens before splitting, so signed values are plain text. For example,
        // "a=1&b=x%20y" gives {a:"1", b:"x y"}.
        String decoded = Util.toURLDecoder(postBodyString);
        if (decoded.contains("&")) {
            String[] pairs = decoded.split("&");
            for (String s : pairs) {
                // A piece without a value, such as "k" or "k=", yields a single element, so the
                // index access throws and the key is stored with "". If a key repeats, the last
                // value wins in the map.
                String[] vls = s.split("=");
                try {
                    param.put(vls[0], vls[1]);
                } catch (Exception e) {
                    param.put(vls[0], "");
                }
            }
        } else {
            // A body with no '&' is treated as a single key=value pair.
            String[] vls = decoded.split("=");
            try {
                param.put(vls[0], vls[1]);
            } catch (Exception e) {
                param.put(vls[0], "");
            }
        }
        String  user_id = Hawk.get("user_id");
        HttpUrl url = originRequest.url().newBuilder().build();
        Request.Builder builder = originRequest.newBuilder().url(url);
        builder.addHeader("version", Util.getAppVersionName());
        // MapSortField makes the JSON independent of HashMap order. For example, {b:"2", a:"1"} is
        // written as {"a":"1","b":"2"}, and backslashes are stripped before the suffix is appended
        // and the result is hashed.
        builder.addHeader("sign",  MD5Utils.parseStrToMd5U32(JSONObject.toJSONString(param,SerializerFeature.MapSortField).replace("\\","") + "YOUR_SIGN_SALT"));
        // The uid header is sent only when a non-empty user_id is stored.
        if (!TextUtils.isEmpty(user_id)) {
            builder.addHeader("uid", user_id);
        }
        String systemModel = SystemUtil.getSystemModel() + "/" + SystemUtil.getDeviceBrand();
        builder.addHeader("device_name", systemModel);
        Request build = builder.build();
        Response proceed = chain.proceed(build);
        Response response = proceed.newBuilder().build();
        return response;
    }

    private static Charset getCharset(MediaType contentType) {
        // Falls back to UTF-8 both when there is no content type and when the content type names
        // no charset.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset == null ? UTF8 : charset;
    }

}
