/*
 * Binds each view field of a UserInfoActivity to the view with the matching id under a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source and hands off to the two-argument constructor, which does
 * every lookup. Lookups run in field order and stop at the first failure. After construction,
 * unbind may be called once; a second call throws IllegalStateException because target has already
 * been set to null.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bq.lm.com.component_base.widget.AutoHeightRecyclerView;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as already
 * cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Searches the whole window, so any id anywhere in the activity's content can be found; the
   * window must already have its content set, or the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
   * requested class, and the quoted field name appears in the error message.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The class passed decides the cast, so etNation must be a TextView in the layout even though
    // the field is named like an EditText; the same holds for etHeight, etBirthday, etMarry,
    // etEdu, etAdr, etMoney and etAnimal.
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    target.etMarry = Utils.findRequiredViewAsType(source, R.id.et_marry, "field 'etMarry'", TextView.class);
    target.etEdu = Utils.findRequiredViewAsType(source, R.id.et_edu, "field 'etEdu'", TextView.class);
    target.etAdr = Utils.findRequiredViewAsType(source, R.id.et_adr, "field 'etAdr'", TextView.class);
    target.etAdrDetail = Utils.findRequiredViewAsType(source, R.id.et_adr_detail, "field 'etAdrDetail'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etStandard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'etStandard'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    // A TagFlowLayout from the flowlayout library and an AutoHeightRecyclerView from the base
    // component module; the layout must declare these exact widget classes at flow and rv_pic.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", AutoHeightRecyclerView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    // Each radio group is bound together with its buttons (gender, car and house), so the activity
    // can read a choice from either the group or a single button.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
    target.etAnimal = Utils.findRequiredViewAsType(source, R.id.et_animal, "field 'etAnimal'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.rbHaveCar = Utils.findRequiredViewAsType(source, R.id.rb_have_car, "field 'rbHaveCar'", RadioButton.class);
    target.rbNoCar = Utils.findRequiredViewAsType(source, R.id.rb_no_car, "field 'rbNoCar'", RadioButton.class);
    target.rgCarLayout = Utils.findRequiredViewAsType(source, R.id.rg_car_layout, "field 'rgCarLayout'", RadioGroup.class);
    target.rbHaveHouse = Utils.findRequiredViewAsType(source, R.id.rb_have_house, "field 'rbHaveHouse'", RadioButton.class);
    target.rbNoHouse = Utils.findRequiredViewAsType(source, R.id.rb_no_house, "field 'rbNoHouse'", RadioButton.class);
    target.rgHouseLayout = Utils.findRequiredViewAsType(source, R.id.rg_house_layout, "field 'rgHouseLayout'", RadioGroup.class);
    target.etHomeIntroduce = Utils.findRequiredViewAsType(source, R.id.et_home_introduce, "field 'etHomeIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so that this.target can be nulled before the activity's
    // fields are cleared.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes a repeated unbind fail at the null check above.
    this.target = null;

    // Nulls every bound field so the activity stops holding views after unbind; using any of them
    // afterwards gives a NullPointerException.
    target.titleBar = null;
    target.ivHead = null;
    target.etName = null;
    target.etNation = null;
    target.etAge = null;
    target.etHeight = null;
    target.etBirthday = null;
    target.etMarry = null;
    target.etEdu = null;
    target.etAdr = null;
    target.etAdrDetail = null;
    target.etQq = null;
    target.etMobile = null;
    target.etWx = null;
    target.etEmail = null;
    target.etStandard = null;
    target.etMoney = null;
    target.etIntroduce = null;
    target.flow = null;
    target.rvPic = null;
    target.tvLogout = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgLayout = null;
    target.etAnimal = null;
    target.etJob = null;
    target.rbHaveCar = null;
    target.rbNoCar = null;
    target.rgCarLayout = null;
    target.rbHaveHouse = null;
    target.rbNoHouse = null;
    target.rgHouseLayout = null;
    target.etHomeIntroduce = null;
  }
}
