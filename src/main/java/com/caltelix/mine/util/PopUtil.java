/*
 * Centered popups built on XPopup's CenterPopupView: one shows the current membership status and
 * upgrade days, the other a sign-in prompt. Each one supplies its layout id and wires its views in
 * onCreate, after the base class has inflated that layout.
 */
package com.caltelix.mine.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;

import com.caltelix.mine.R;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PopUtil {

    //升级提醒
    public static class UpgradePop extends CenterPopupView {
        /**
         * Text for the upgrade-days view, given by the constructor and written into the layout
         * when the popup is created.
         */
        private String updateDay = "";
        private Listener listener;

        public UpgradePop(Context context, String updateDay, Listener listener) {
            super(context);
            this.updateDay = updateDay;
            this.listener = listener;
        }

        public interface Listener {
            void submit();
        }



        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_vip_rule;
        }

        @Override
        protected void onCreate() {
            // The base onCreate must run first so that the layout exists before findViewById is
            // called.
            super.onCreate();
            ((TextView)findViewById(R.id.tv_day)).setText(String.valueOf(BaseApplication.getModel().getRemnant_day()));
            ((TextView)findViewById(R.id.tv_time)).setText("有效期:" + TimeUtils.millis2String(BaseApplication.getModel().getVip_due_date()*1000L, "yyyy-MM-dd"));
            ((TextView)findViewById(R.id.tv_upgrade_day)).setText(updateDay);
            // The close icon only dismisses; this popup never calls its listener.
            findViewById(R.id.iv_cancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

    }

    //签到提醒
    public static class SignPop extends CenterPopupView {
        /**
         * The default prompt is always replaced by the constructor argument, even when that
         * argument is null.
         */
        private String title="签到一次，可获得1积分";
        private Listener listener;

        public SignPop(Context context, String title, Listener listener) {
            super(context);
            this.title = title;
            this.listener = listener;
        }

        public interface Listener {
            void submit();
        }



        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_sign;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ((TextView)findViewById(R.id.tv_content)).setText(title);
            // Confirm calls the listener first and then dismisses, so the listener must not be
            // null when confirm is tapped.
            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.submit();
                    dismiss();
                }
            });
            // The close icon dismisses without notifying the listener.
            findViewById(R.id.iv_cancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }

    }

}
