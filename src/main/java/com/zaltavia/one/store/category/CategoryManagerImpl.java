/*
 * Fetches either the parent categories or the children of one parent through ApiMethodFactory and
 * parses each JSON reply into a list of CategoryEntity. On code 200 it hands the list to the
 * callback; otherwise it shows the server message as a toast. One lazily created instance is
 * shared.
 */
package com.zaltavia.one.store.category;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.List;

public class CategoryManagerImpl extends CategoryManager {

    private static volatile CategoryManager instance = null;
    private static final byte[] SYNC = new byte[1];

    /**
     * The volatile field lets the first, unlocked check skip the lock once the instance exists.
     * The second check inside the lock stops two racing callers from both creating an instance.
     */
    public static CategoryManager sharedInstance() {
        if (instance == null) {
            synchronized (SYNC) {
                if (instance == null) {
                    instance = new CategoryManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getCategory(CategoryCallBack callBack) {
        ApiMethodFactory.getInstance().getParentCategory(json -> {
            BaseEntity<List<CategoryEntity>> entity = JSONObject.parseObject(json, new TypeReference<BaseEntity<List<CategoryEntity>>>() {});
            if (entity.getCode() == 200) {
                callBack.onSuccess(entity.getData());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        });
    }

    @Override
    public void getChildCate(String pid, CategoryCallBack callBack) {
        ApiMethodFactory.getInstance().getChildCategory(pid, "0", json -> {
            BaseEntity<List<CategoryEntity>> entity = JSONObject.parseObject(json, new TypeReference<BaseEntity<List<CategoryEntity>>>() {});
            if (entity.getCode() == 200) {
                callBack.onSuccess(entity.getData());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        });
    }

}
