/*
 * Builds a full-screen consent popup for the user agreement and privacy policy through one lazily
 * created shared instance. init inflates the dialog, wires its buttons and rich-text links, and
 * shows the window only while no consent has been recorded. Agreeing dismisses the window and
 * records consent; declining exits the app.
 */
package com.caltelix.binddate;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bq.lm.com.component_base.widget.CustomPopWindow;
import bq.lm.com.data.BaseSharedPreference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class PrivacyPopUtil {
    public static PrivacyPopUtil upLevelPopUtil;
    private CustomPopWindow popWindow;
    //隐私协议
    private String privacyUrl = "http://www.app.example/h5/index/ysxy";
    //服务协议
    private String agreementUrl = "http://www.app.example/h5/index/fwxy";

    private PrivacyPopUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PrivacyPopUtil getInstance() {
        if (upLevelPopUtil == null) {
            upLevelPopUtil = new PrivacyPopUtil();
        }
        return upLevelPopUtil;
    }

    public void init(Context context, View view) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView wb_content = inflate.findViewById(R.id.wb_content);
        wb_content.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
        // popWindow is set only when the popup is shown, which is also the only time this button
        // can be pressed.
        tv_confirm.setOnClickListener(view1 -> {
            popWindow.dissmiss();
            BaseSharedPreference.init().setPrivacy(true);
        });
        tv_cancle.setOnClickListener(view1 -> {
            AppUtils.exitApp();
        });
        // Each anchor's href is matched in the click listener below to choose which page opens.
        RichText.from("\n" +
                "<p>感谢您信任并使用示例应用服务。依据最新法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享。请您仔细阅读<a href=\"http://wap.u\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《用户协议》</a>和 <a href=\"http://wap.u2\" color=\"#4a9bf7\" " +
                "style=\"text-decoration: none;\">《隐私政策》</a>，并确认了解我们对您个人信息的处理规则。</p>\n" +
                "<p>如您同意<a href=\"http://wap.u\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《用户协议》</a>和 <a href=\"http://wap.u2\" color=\"#4a9bf7\" " +
                "style=\"text-decoration: none;\">《隐私政策》</a>,请点击\"同意\"开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。</p>\n" +
                "\n" +
                "")
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        Log.e("RichText", url);
                        // The user-agreement href opens agreementUrl. Any other href, including
                        // the privacy-policy one, opens privacyUrl. Both open in
                        // SimpleWebViewActivity with a matching title.
                        if (StringUtils.equals("http://wap.u", url)) {
                            ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url", agreementUrl).withString("title", "《用户协议》").navigation();
                        } else {
                            ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url", privacyUrl).withString("title", "《隐私政策》").navigation();
                        }
                        return true;
                    }
                }).into(wb_content);

        // Once consent is recorded, later calls still inflate and fill the view but show nothing.
        // The window is sized to fill the screen.
        if (!BaseSharedPreference.init().getPrivacy())
            popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(inflate)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.3f)
                    .setOutsideTouchable(false)
                    .setFocusable(false)
                    .setAnimationStyle(R.style.pop_bottom_anim)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create()
                    .showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
