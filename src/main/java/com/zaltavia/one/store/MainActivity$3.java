/*
 * Holds a fastjson type token for BaseEntity<Integer> and keeps a reference to the MainActivity it
 * belongs to.
 */
package com.zaltavia.one.store;

import com.alibaba.fastjson.TypeReference;
import com.zaltavia.one.store.entity.BaseEntity;

class MainActivity$3 extends TypeReference<BaseEntity<Integer>> {
    final MainActivity mainActivity;

    MainActivity$3(MainActivity this$0) {
        super();
        this.mainActivity = this$0;
    }
}
