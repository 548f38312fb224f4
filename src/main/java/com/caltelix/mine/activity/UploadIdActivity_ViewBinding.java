/*
 * Looks up the five view fields of UploadIdActivity by resource ID under a root view: the title
 * bar, both ID images, the submit text and the contact row. unbind clears them again.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class UploadIdActivity_ViewBinding implements Unbinder {
  private UploadIdActivity target;

  public UploadIdActivity_ViewBinding(UploadIdActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIdActivity_ViewBinding(UploadIdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // If a required view is missing or has another type, this throws and names the field in the
    // error message.
    target.ivIdFront = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadIdActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the activity no longer holds on to its views after unbinding.
    target.titleBar = null;
    target.ivIdFront = null;
    target.ivIdBack = null;
    target.tvSubmit = null;
    target.llContact = null;
  }
}
