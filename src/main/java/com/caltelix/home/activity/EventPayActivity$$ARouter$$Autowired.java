/*
 * Fills an EventPayActivity from its launch intent: inject casts the target and copies the string
 * extras "id" and "money" into its id and money fields. It first looks up a SerializationService
 * through ARouter.
 */
package com.caltelix.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventPayActivity substitute = (EventPayActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
