/*
 * Sets SpecialProductActivity.activityDetail from the Intent's "activityDetail" parcelable extra.
 * initView reads from this field immediately, so this must run first; without the extra the field
 * stays null.
 */
package com.zaltavia.one.store.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.one.store.entity.HomeTopMenu;

public class SpecialProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialProductActivity substitute = (SpecialProductActivity)target;
    substitute.activityDetail = (HomeTopMenu) substitute.getIntent().getParcelableExtra("activityDetail");
  }
}
