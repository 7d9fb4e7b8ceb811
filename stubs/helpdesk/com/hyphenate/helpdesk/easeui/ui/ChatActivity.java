// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): the chat screen: the title, the conversation with the service account and an input that sends
// a text message into it. Opening it marks the conversation read.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

public class ChatActivity extends Activity {
    public static final String EXTRA_SERVICE = "service_im_number", EXTRA_TITLE = "title_name",
            EXTRA_SHOW_NICK = "show_user_nick", EXTRA_BUNDLE = "bundle";
    private String service;
    private boolean showNick;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = getIntent().getStringExtra(EXTRA_SERVICE);
        showNick = getIntent().getBooleanExtra(EXTRA_SHOW_NICK, true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            Message m = Message.createTxtSendMessage(text, service);
            // In this stub, sending only adds the message to the in-memory conversation and never
            // reaches an agent, unlike the SDK, which delivers it to the service.
            if (ChatClient.getInstance().chatManager().sendMessage(m)) {
                input.setText("");
                show(m);
            } else {
                Toast.makeText(this, "Not logged in", Toast.LENGTH_SHORT).show();
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        for (Message m : ChatClient.getInstance().chatManager().getConversation(service).getAllMessages()) show(m);
    }

    private void show(Message m) {
        TextView row = new TextView(this);
        row.setPadding(32, 16, 32, 16);
        row.setText(showNick && m.from() != null ? m.from() + ": " + m.body().getMessage() : m.body().getMessage());
        list.addView(row);
    }
}
