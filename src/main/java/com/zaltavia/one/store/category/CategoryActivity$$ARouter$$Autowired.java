/*
 * Copies the Parcelable extra keyed "category" from the target's launching intent into
 * CategoryActivity's category field. The target must be a CategoryActivity, and the caller must
 * use exactly this key.
 */
package com.zaltavia.one.store.category;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryActivity substitute = (CategoryActivity)target;
    substitute.category = substitute.getIntent().getParcelableExtra("category");
  }
}
