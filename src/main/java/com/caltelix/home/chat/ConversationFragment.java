/*
 * Shows the conversation manager's current list and replaces it whole whenever the manager reports
 * a change, listening from initData until onDestroyView. A row click builds a one-to-one ChatInfo
 * from the row's id and title. It routes to the chat screen with that ChatInfo under the
 * "chatInfo" key, which ChatActivity reads.
 */
package com.caltelix.home.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * The logged-in user's conversations, newest first, with the last message and the unread count;
 * kept current by the conversation listener. A row opens its chat.
 */
@Route(path = "/home/ConversationFragment")
public class ConversationFragment extends XFragment implements ConversationManagerKit.ConversationListener {

    private ConversationAdapter conversationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.conversation_fragment;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView rlvList = getView().findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        conversationAdapter = new ConversationAdapter(ConversationManagerKit.getInstance().getConversationList());
        rlvList.setAdapter(conversationAdapter);
        // The empty view shows whenever the adapter has no rows, including after a change empties
        // the list.
        conversationAdapter.setEmptyView(View.inflate(context, R.layout.conversation_empty, null));
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's data at click time, so it matches the list last
            // set by onConversationChanged.
            ConversationInfo item = (ConversationInfo) adapter.getData().get(position);
            ChatInfo info = new ChatInfo();
            info.setId(item.getId());
            info.setChatName(item.getTitle());
            // The type is always set to C2C, to match the one-to-one chat screen.
            info.setType(TIMConversationType.C2C);
            withValueActivity("/home/ChatActivity")
                    .withSerializable("chatInfo", info)
                    .navigation();
        });
        ConversationManagerKit.getInstance().addConversationListener(this);
    }

    @Override
    public void onConversationChanged() {
        // Each change swaps in the manager's full list rather than patching rows, so order and
        // unread counts come from it.
        conversationAdapter.setNewData(ConversationManagerKit.getInstance().getConversationList());
    }

    @Override
    public void onDestroyView() {
        // The listener is removed with the view, so no callback reaches an adapter whose list view
        // is gone.
        ConversationManagerKit.getInstance().removeConversationListener(this);
        super.onDestroyView();
    }

    /** Rows: peer name, last message and the unread badge (hidden at 0, "99+" past 99). */
    static class ConversationAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
        ConversationAdapter(List<ConversationInfo> data) {
            super(R.layout.conversation_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConversationInfo item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_last, item.getLastMessage() == null ? "" : item.getLastMessage().getText());
            TextView unread = helper.getView(R.id.tv_unread);
            unread.setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            // The count text is capped: 150 shows "99+" and 7 shows "7". At 0 the text is still
            // set but the badge is hidden.
            unread.setText(item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()));
        }
    }
}
