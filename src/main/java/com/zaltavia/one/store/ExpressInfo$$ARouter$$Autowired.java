/*
 * Copies the delivery_name and delivery_id string extras from ExpressInfo's launching intent into
 * its matching fields. BaseActivity.onCreate triggers this through ARouter's inject, before
 * initView reads those fields.
 */
package com.zaltavia.one.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpressInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressInfo substitute = (ExpressInfo)target;
    substitute.delivery_name = substitute.getIntent().getStringExtra("delivery_name");
    substitute.delivery_id = substitute.getIntent().getStringExtra("delivery_id");
  }
}
