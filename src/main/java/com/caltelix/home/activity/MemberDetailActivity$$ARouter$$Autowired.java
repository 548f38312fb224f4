/*
 * Fills a MemberDetailActivity from its launch intent: inject copies the string extra "id" into
 * the activity's id field. It first looks up a SerializationService through ARouter.
 */
package com.caltelix.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberDetailActivity substitute = (MemberDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
