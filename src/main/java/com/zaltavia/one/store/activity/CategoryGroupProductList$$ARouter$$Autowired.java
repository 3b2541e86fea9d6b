/*
 * Copies two extras from the launching Intent into a CategoryGroupProductList when ARouter
 * injection runs: the parcelable "activityDetail" and the string "activityId". If an extra is
 * absent, its field is left null. initView reads activityDetail without a null check.
 */
package com.zaltavia.one.store.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.one.store.entity.ActivityDetailEntity;

public class CategoryGroupProductList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
            .getInstance()
            .navigation(SerializationService.class);
    CategoryGroupProductList substitute = (CategoryGroupProductList)target;
    substitute.activityDetail = (ActivityDetailEntity) substitute.getIntent().getParcelableExtra("activityDetail");
    substitute.activityId = substitute.getIntent().getStringExtra("activityId");
  }
}
