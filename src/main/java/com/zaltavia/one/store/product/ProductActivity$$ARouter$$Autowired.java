/*
 * Copies the int extra "type" from the launching intent into ProductActivity.type, falling back to
 * the field's current value when the extra is absent.
 */
package com.zaltavia.one.store.product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any other target class.
    ProductActivity substitute = (ProductActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
