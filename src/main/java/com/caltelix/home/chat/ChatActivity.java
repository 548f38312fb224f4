/*
 * Opens a chat from the serialized ChatInfo extra and seeds the list with the messages the chat
 * manager already holds for that peer id. The screen is the manager's message listener until
 * onDestroy. Sending hands the text to the manager and relies on the listener callback to append
 * it, so outgoing and incoming messages take one path into the adapter. Each append scrolls to the
 * end.
 */
package com.caltelix.home.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;
import java.util.List;

/**
 * One-to-one chat with the peer of the "chatInfo" extra: the title is its chat name, the list holds
 * the messages of this conversation, the input and send button send text. The conversation is
 * marked read when the screen opens and when a message of the peer arrives while it is open.
 */
@Route(path = "/home/ChatActivity")
public class ChatActivity extends XActivity implements ChatManagerKit.MessageListener {

    private ChatInfo chatInfo;
    private RecyclerView rlvMessage;
    private EditText etInput;
    private MessageAdapter messageAdapter;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Without the extra there is no peer to show, so the screen closes before any view,
        // adapter or listener is set up.
        if (chatInfo == null) {
            finish();
            return;
        }
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(chatInfo.getChatName());
        titleBar.setListener((v, action, extra) -> {
            // Only the left title button closes the screen; other title bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        etInput = findViewById(R.id.et_input);
        rlvMessage = findViewById(R.id.rlv_message);
        rlvMessage.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(ChatManagerKit.getInstance().getMessages(chatInfo.getId()));
        rlvMessage.setAdapter(messageAdapter);
        scrollToLast();
        findViewById(R.id.tv_send).setOnClickListener(v -> send());

        // The listener is registered after the adapter exists, because onNewMessage writes to
        // messageAdapter. It is paired with the removal in onDestroy.
        ChatManagerKit.getInstance().addMessageListener(this);
        ConversationManagerKit.getInstance().markRead(chatInfo.getId());
    }

    private void send() {
        String text = etInput.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace sends nothing and is left in
        // the field.
        if (text.isEmpty()) {
            return;
        }
        // A null login user means the chat is not logged in; the text stays in the field so it can
        // be sent again.
        if (TUIKit.getLoginUser() == null) {
            getvDelegate().toastShort("聊天未登录，请重新登录");
            return;
        }
        // The message comes back through onNewMessage, which shows it.
        ChatManagerKit.getInstance().sendTextMessage(chatInfo, text);
        etInput.setText("");
    }

    @Override
    public void onNewMessage(MessageInfo msg) {
        String me = TUIKit.getLoginUser();
        // Messages of every conversation reach this listener. Only those whose peer, seen from the
        // logged-in user, equals this chat's id are shown, and none are shown while logged out.
        if (me == null || !chatInfo.getId().equals(msg.getPeer(me))) {
            return;
        }
        messageAdapter.addData(Collections.singletonList(msg));
        scrollToLast();
        if (!msg.isSelf()) {
            ConversationManagerKit.getInstance().markRead(chatInfo.getId());
        }
    }

    private void scrollToLast() {
        // An empty list has no last position, so no scroll is made; with 5 items it scrolls to
        // index 4.
        if (messageAdapter.getItemCount() > 0) {
            rlvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the manager from calling into a finished screen.
        ChatManagerKit.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    /** Message bubbles: the user's own on the right, the peer's on the left. */
    static class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
        MessageAdapter(List<MessageInfo> data) {
            super(R.layout.chat_message_item, data);
        }

        /**
         * Row gravity places the bubble; the user's own messages get an opaque light-green
         * background and the peer's get white.
         */
        @Override
        protected void convert(BaseViewHolder helper, MessageInfo item) {
            ((LinearLayout) helper.itemView).setGravity(item.isSelf() ? Gravity.END : Gravity.START);
            helper.setText(R.id.tv_msg, item.getText())
                    .setBackgroundColor(R.id.tv_msg, item.isSelf() ? 0xFFB8E986 : 0xFFFFFFFF);
        }
    }
}
