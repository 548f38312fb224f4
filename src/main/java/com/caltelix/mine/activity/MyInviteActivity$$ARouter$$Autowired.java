/*
 * Fills MyInviteActivity.entity from the serializable extra that the launching intent stores under
 * the key "entity".
 */
package com.caltelix.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.mine.entity.MineFragmentEntity;

public class MyInviteActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyInviteActivity substitute = (MyInviteActivity)target;
    // If the caller put no such extra, entity is left null; the cast fails if the extra has
    // another type.
    substitute.entity = (MineFragmentEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
