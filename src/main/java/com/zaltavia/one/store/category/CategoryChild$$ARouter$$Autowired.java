/*
 * Copies the Parcelable extra keyed "Category", with a capital C, from the target's launching
 * intent into CategoryChild's Category field. This key differs from the one CategoryActivity
 * reads, so callers must use this exact spelling.
 */
package com.zaltavia.one.store.category;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryChild$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryChild substitute = (CategoryChild)target;
    substitute.Category = substitute.getIntent().getParcelableExtra("Category");
  }
}
