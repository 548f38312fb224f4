/*
 * Fills the routed field of ActivityDetailActivity. inject reads the int extra "type" from the
 * activity's current intent.
 */
package com.caltelix.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    // The field's current value is the default, so an intent without "type" leaves the field as it
    // was, which is 0 if nothing set it before.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
