/*
 * Fills UserInfoActivity's entity field from the Serializable intent extra keyed "entity" when
 * ARouter injects the activity. The target is cast straight to UserInfoActivity, so injecting any
 * other type throws ClassCastException.
 */
package com.caltelix.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.mine.entity.MineFragmentEntity;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.entity = (MineFragmentEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
