/*
 * Route injection for GroupOrderActivity: inject copies the int intent extra "position" into the
 * activity's position field, and keeps the field's current value when the extra is absent.
 */
package com.zaltavia.one.store.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupOrderActivity substitute = (GroupOrderActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
