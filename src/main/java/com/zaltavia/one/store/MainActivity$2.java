package com.zaltavia.one.store;

import com.alibaba.fastjson.TypeReference;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;

import java.util.List;

class MainActivity$2 extends TypeReference<BaseEntity<List<CategoryEntity>>> {
    final MainActivity mainActivity;

    MainActivity$2(MainActivity this$0) {
        super();
        this.mainActivity = this$0;
    }
}
