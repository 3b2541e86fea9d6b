/*
 * Copies the launching Intent's extras into GroupProductList's public fields: the parcelable
 * "activityDetail" and the string "activityId". initView dereferences activityDetail at once, so
 * inject must run before it, and a missing extra leaves the field null.
 */
package com.zaltavia.one.store.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.one.store.entity.ActivityDetailEntity;

public class GroupProductList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupProductList substitute = (GroupProductList)target;
    substitute.activityDetail = (ActivityDetailEntity) substitute.getIntent().getParcelableExtra("activityDetail");
    substitute.activityId = substitute.getIntent().getStringExtra("activityId");
  }
}
