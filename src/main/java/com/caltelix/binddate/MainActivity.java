/*
 * Hosts the four-tab main screen and switches among four routed fragments by hiding the current
 * one and showing or adding the chosen one. initData builds the tabs, shows tab 0, checks for an
 * app update and registers for unread counts, which appear as a badge on the second tab. A delayed
 * handler message opens the privacy popup after one second. Each resume re-checks the user's
 * status. Back must be pressed twice within two seconds to quit.
 */
package com.caltelix.binddate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.util.AppUpdateDownloadUtil;
import bq.lm.com.network.callback.SimpleCallBack;
import bq.lm.com.router.RouterCenter;

import com.caltelix.binddate.entity.UpdateEntity;
import com.caltelix.binddate.entity.UserStatusEntity;
import com.caltelix.binddate.model.ConfigModel;
import com.caltelix.home.agent.HMSAgent;
import com.caltelix.home.agent.common.handler.ConnectHandler;
import com.caltelix.home.agent.push.handler.GetTokenHandler;
import com.caltelix.home.pop.OpenPopUtil;
import com.caltelix.home.thirdpush.ThirdPushTokenMgr;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageUpdateListener;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;
import java.util.Objects;

public class MainActivity extends XActivity implements ConversationManagerKit.MessageUnreadWatcher {

    private TabLayout mTabLayout;
    private TabLayout.Tab[] mTabButtons;
    /**
     * Fragment tags, indexed by tab position like title, normalImage, selectedImage and
     * mFragments. All five arrays must stay in the same order and hold four entries.
     */
    private String[] tag = {"tag1", "tag2", "tag3", "tag4"};
    private Fragment[] mFragments;
    private Fragment mCurrentFragment;
    /**
     * Time of the last unconfirmed back press. Starting at 0 means the first press always shows
     * the hint.
     */
    private long exitTime = 0;
    /**
     * Badge view on the second tab. It stays null until getTabView inflates that tab, and
     * updateUnread relies on it being set.
     */
    private UnreadCountTextView messageNumberTv;


    private int[] title = {R.string.app_home, R.string.app_category, R.string.app_message, R.string.app_mine};
    private int[] normalImage = {R.mipmap.tab_icon_home_default, R.mipmap.icon_message_default, R.mipmap.tab_icon_message_default, R.mipmap.tab_profile_icon_default};
    private int[] selectedImage = {R.mipmap.tab_icon_home_ok, R.mipmap.icon_message_ok, R.mipmap.tab_icon_message_ok, R.mipmap.tab_profile_icon_ok};

    /**
     * Runs on the thread that creates the activity. Message 0 opens the privacy popup anchored on
     * the tab bar.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //显示弹框
                    PrivacyPopUtil.getInstance().init(mActivity, mTabLayout);
                    break;
            }
        }
    };


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The 1000 ms delay means mTabLayout, which is assigned below in this same call, is set
        // before the popup needs it. onDestroy removes the message if the activity ends first.
        popupHandler.sendEmptyMessageDelayed(0, 1000);
        mImmersionBar.statusBarColor(R.color.transparent_Theme).statusBarDarkFont(true).init();

        mTabLayout = findViewById(R.id.tabLayout);

        //初始化frag
        mFragments = new Fragment[4];
        // Index 1 is the conversation fragment. It matches the app_category tab that carries the
        // unread badge and the tab selected by the "search" event.
        mFragments[0] = RouterCenter.toHome();
        mFragments[1] = RouterCenter.toConversationFragment();
        mFragments[2] = RouterCenter.toMessage();
        mFragments[3] = RouterCenter.toMine();

        // 初始化布局对象
        mTabButtons = new TabLayout.Tab[4];

        for (int i = 0; i < title.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(getTabView(title[i], normalImage[i]));
            mTabButtons[i] = tab;
            mTabLayout.addTab(tab);
        }

        /**
         * tab的点击事件
         */
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                addFragment(R.id.container, mFragments[tab.getPosition()], tag[tab.getPosition()]);
                resetTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is shown and highlighted directly at start; later switches go through the listener
        // above.
        addFragment(R.id.container, mFragments[0], tag[0]);
        resetTab(0);
        checkUpdate();
        initChat();

    }

    /**
     * A null fragment changes nothing. An already-added fragment is only shown, and a new one is
     * added to the container. In both cases the current fragment is hidden, so fragments keep
     * their state across switches. The first add, made when no fragment is current, carries no
     * tag.
     */
    private void addFragment(int id, Fragment fragment, String fragmentTag) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment.isAdded()) {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment)
                            .add(id, fragment, fragmentTag);
                } else {
                    transaction.add(id, fragment);
                }
            }
            // Set before commit so the next switch hides this fragment. commitAllowingStateLoss
            // lets the switch proceed even after the activity's state was saved.
            mCurrentFragment = fragment;
            transaction.commitAllowingStateLoss();
        }
        //im消息监听
        TIMManager.getInstance().addMessageUpdateListener(new TIMMessageUpdateListener() {
            @Override
            public boolean onMessagesUpdate(List<TIMMessage> list) {
                return false;
            }
        });
    }


    /**
     * Gives the tab at position its selected icon and accent text colour and resets all other
     * tabs. A tab without a custom view makes requireNonNull throw.
     */
    private void resetTab(int position) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            final View customView = Objects.requireNonNull(mTabLayout.getTabAt(i)).getCustomView();
            final ImageView icon = Objects.requireNonNull(customView).findViewById(R.id.icon);
            final TextView text1 = Objects.requireNonNull(customView).findViewById(R.id.text1);
            if (i != position) {
                icon.setImageResource(normalImage[i]);
                text1.setTextColor(ContextCompat.getColor(context, R.color.color_636363));
            } else {
                icon.setImageResource(selectedImage[i]);
                text1.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
        }
    }

    /**
     * Any value posted on the "search" channel selects tab 1. The observation is bound to this
     * activity's lifecycle.
     */
    @Override
    public void bindEvent() {
        //切换到消息界面
        LiveEventBus.get("search", String.class).observe(this, s -> Objects.requireNonNull(mTabLayout.getTabAt(1)).select());
    }

    // 重写返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at time t stores t and shows the hint. Another press before t + 2000 ms
        // closes the app, while one at t + 2500 shows the hint again. Returning true keeps the
        // default back handling from running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                getvDelegate().toastShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                BaseApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取tab view
     */
    private View getTabView(int msg, int img) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_tab, null);
        // 设置文本
        TextView text = v.findViewById(R.id.text1);
        text.setText(msg);
        ImageView icon = v.findViewById(R.id.icon);
        icon.setImageResource(img);
        if (msg == R.string.app_category) {
            messageNumberTv = v.findViewById(R.id.unread_msg_number);
        }
        return v;
    }


    /**
     * fragment 获取返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result on to every fragment the manager holds, hidden ones included, so the
        // fragment that started the request also receives it.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fmanager = getSupportFragmentManager();
        List<Fragment> fragments = fmanager.getFragments();
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getStatusSuccess();
    }

    private void checkUpdate() {
        // Any getIs_update() value other than 0 starts a download of data.getUrl() with a fixed
        // notice text.
        ConfigModel.getInstance().getUpdate(AppUtils.getAppVersionName(), new SimpleCallBack<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity data) {
                //更新
                if (data.getIs_update() == 0)
                    return;
                //更新下载
                new AppUpdateDownloadUtil().update(context, data.getUrl(), "修复已知bug优化升级");
            }
        });
    }

    /**
     * 获取用户状态
     */
    public void getStatusSuccess() {
        ConfigModel.getInstance().getUserStatus(new BaseCallBack<UserStatusEntity>() {
            @Override
            public void onSuccess(UserStatusEntity data) {
                // An incomplete profile takes priority: tab 3 is selected and the profile editor
                // opens. This repeats on every resume while getIs_perfect_data() stays 0.
                if (data.getIs_perfect_data() == 0) {
                    //未完善资料
                    Objects.requireNonNull(mTabLayout.getTabAt(3)).select();
                    gotoActivity("/mine/UserInfoActivity");
                    getvDelegate().toastShort("请先完善资料");
                } else if (data.getVip_grade() == 0 && !BaseApplication.getModel().getShowPop()) {
                    //等级未开通
                    new XPopup.Builder(context)
                            .asCustom(new OpenPopUtil.UpLevel(context, new OpenPopUtil.UpLevel.Listener() {
                                @Override
                                public void submit() {
                                    gotoActivity("/mine/OpenVipActivity");
                                }
                            })).show();
                    // The flag is set right after the upgrade popup is shown, so the popup appears
                    // only while getShowPop() was false, and not again while the flag stays set.
                    BaseApplication.getModel().setShowPop(true);
                }
            }
        });
    }

    @Override
    public void updateUnread(int count) {
        String conversationCount;
        if (count > 0) {
            messageNumberTv.setVisibility(View.VISIBLE);
        } else {
            messageNumberTv.setVisibility(View.GONE);
        }
        if (count > 99) {
            conversationCount = "99+";
        } else {
            conversationCount = "" + count;
        }
        messageNumberTv.setText(conversationCount);
    }

    @Override
    protected void onDestroy() {
        // Removing the watcher and any pending messages keeps callbacks from reaching this
        // activity after it is destroyed.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        popupHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //初始化
    private void initChat() {
        //统计未读消息数量
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    /**
     * 配置第三方推送的token
     */
    private void prepareThirdPushToken() {
        // Calls setPushTokenToTIM. On Huawei devices only, it also connects to HMS and requests a
        // push token; both result handlers ignore their codes.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {

                }
            });
            getHuaWeiPushToken();
        }
        IMFunc.isBrandVivo();
    }

    /**
     * 获取华为推送token
     */
    private void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {

            }
        });
    }
}
