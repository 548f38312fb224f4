/*
 * Fills WithdrawalActivity's routed field from the launching intent. inject casts the target and
 * reads the "entity" extra into substitute.entity, which the activity's initData later checks
 * before showing the balance.
 */
package com.caltelix.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.mine.entity.MyBalanceEntity;

public class WithdrawalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalActivity substitute = (WithdrawalActivity)target;
    // If the extra is absent this gives null, which initData allows for. An extra of another
    // Serializable type would fail on the cast.
    substitute.entity = (MyBalanceEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
