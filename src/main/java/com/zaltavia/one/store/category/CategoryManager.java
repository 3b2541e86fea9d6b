/*
 * Declares the two category lookups, each of which delivers its result through a callback, and
 * returns the single CategoryManagerImpl instance as the shared manager.
 */
package com.zaltavia.one.store.category;

public abstract class CategoryManager {
    public interface CategoryCallBack<T> {
        void onSuccess(T t);
    }

    public abstract void getCategory(CategoryCallBack callBack);

    public abstract void getChildCate(String pid, CategoryCallBack callBack);


    public synchronized static CategoryManager getInstance() {
        return CategoryManagerImpl.sharedInstance();
    }
}
