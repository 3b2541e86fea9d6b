package com.zaltavia.one.store;

import com.alibaba.fastjson.TypeReference;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.RecodeEntity;

class RecodeUserList$2 extends TypeReference<BaseEntity<BaseTotalEntity<RecodeEntity>>> {
    final RecodeUserList recodeUserList;

    RecodeUserList$2(RecodeUserList this$0) {
        super();
        this.recodeUserList = this$0;
    }
}
