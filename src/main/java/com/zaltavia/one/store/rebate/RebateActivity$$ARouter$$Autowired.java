/*
 * Injects route parameters into a RebateActivity: it fetches the SerializationService from
 * ARouter, then copies the intent's nowPrice string extra into the activity's public field.
 */
package com.zaltavia.one.store.rebate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RebateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RebateActivity substitute = (RebateActivity)target;
    // The value is null when the intent has no such extra.
    substitute.nowPrice = substitute.getIntent().getStringExtra("nowPrice");
  }
}
