// Stand-in for the RongCloud IM SDK's conversation list: one row per conversation received (the
// user's name, else the sender id; the last message text and the unread count), refreshed as
// messages and user names arrive.
package io.rong.imkit.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private List<Conversation> rows = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Conversation c = rows.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            TextView name = new TextView(parent.getContext());
            name.setTypeface(Typeface.DEFAULT_BOLD);
            // Unread counts only grow in this stub, since nothing clears them; the real SDK clears
            // a conversation's count when it is opened.
            name.setText(name(c) + (c.getUnreadMessageCount() > 0 ? "（" + c.getUnreadMessageCount() + "）" : ""));
            row.addView(name);
            TextView last = new TextView(parent.getContext());
            last.setText(c.getLatestMessage() instanceof TextMessage
                    ? ((TextMessage) c.getLatestMessage()).getContent() : "");
            row.addView(last);
            return row;
        }
    };
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            rows = RongIM.getInstance().getConversationList();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows have no avatar and clicking one does nothing, unlike the real list, which opens the
        // conversation.
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        RongIM.getInstance().addConversationWatcher(refresh);
        refresh.run();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeConversationWatcher(refresh);
        super.onDestroyView();
    }

    private static String name(Conversation c) {
        if (c.getConversationType() == Conversation.ConversationType.SYSTEM) {
            return "系统消息";
        }
        UserInfo user = RongIM.getInstance().getUserInfo(c.getTargetId());
        return user != null && user.getName() != null ? user.getName() : c.getTargetId();
    }
}
