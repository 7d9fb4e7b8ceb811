/*
 * Shows a three-row message hub. The system and moments rows come from one HTTP list request, and
 * a customer-service chat row is built from the local ChatClient conversation. initView sets up
 * the RecyclerView, fills the rows through initMessages, and starts a background chat login with
 * checkIM(false). initMessages fixes the row order: position 0 is system, 1 is moments and 2 is
 * the service chat, and onResume and onItemClick both depend on that order. Tapping the chat row
 * goes through checkIM(true), which logs in if needed and then opens the service chat screen; the
 * other rows open SystemMessageActivity with a type extra.
 */
package com.elrivia.desonapp.ui.main.personal_center.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.bean.NewestMessageBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own item-click listener, so row taps from the adapter arrive in onItemClick.
 */
public class MessageActivity extends BaseActivity implements BaseViewHolder.OnItemClickListener<MessageAdapter.MessageBean> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    /**
     * Owns the row list: initMessages clears and refills it, and onResume swaps its last entry.
     */
    private MessageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only the chat row on return, so its unread count and preview reflect messages
        // read or sent in the chat screen.
        List<MessageAdapter.MessageBean> mDataList = mAdapter.getDataList();
        //客服消息在列表的最后面
        if (mDataList.size() == 3) {
            // The stale chat row is swapped for a new bean built from current SDK state instead of
            // being updated in place.
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(getNewestChat());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);

        mAdapter = new MessageAdapter(this, R.layout.item_message, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // initMessages fills the rows asynchronously; checkIM(false) only makes sure the SDK is
        // logged in so the chat row can read the conversation later, without opening the chat.
        initMessages();
        checkIM(false);

    }

    /**
     * 获取聊天消息的未读消息数量
     */
    private int getUnReadMessageSize() {
        // Reads the count from the locally stored conversation for the fixed service IM number; no
        // network call is made here.
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation("YOUR_KEFU_IM_NUMBER");
        //获取此会话在本地的所有的未读消息数
        return conversation.getUnreadMsgCount();
    }

    /**
     * Builds the customer-service row: the label, icon and unread count are always set, while the
     * date and preview are filled only when the SDK reports a prior login and the conversation
     * holds at least one message. The preview comes from the body's string form, whose prefix
     * before the first colon selects the message type.
     */
    private MessageAdapter.MessageBean getNewestChat() {
        MessageAdapter.MessageBean messageBean = new MessageAdapter.MessageBean();

        messageBean.setFrom(getString(R.string.message_of_service));
        messageBean.setIconResource(R.mipmap.message_service);
        messageBean.setUnreadNum(getUnReadMessageSize());

        if (ChatClient.getInstance().isLoggedInBefore()) {
            List<Message> allMessages = ChatClient.getInstance().chatManager().getConversation("YOUR_KEFU_IM_NUMBER").getAllMessages();
            Message newestMessage = null;
            if (allMessages.size() > 0) {
                // The last element is taken as the newest message.
                newestMessage = allMessages.get(allMessages.size() - 1);
            }
            if (newestMessage != null) {
                messageBean.setDate(getTime(newestMessage.messageTime()));
                try {
                    // Example: for a body whose string form is txt:"hi", msgType is txt, and the
                    // text branch takes the part after the colon with quotes removed, giving hi.
                    String msgType = newestMessage.body().toString().split(":")[0];
                    String content = "";
                    // Types other than the four listed leave content as the empty string rather
                    // than null, so the adapter shows a blank preview instead of the no-message
                    // text.
                    switch (msgType) {
                        case "txt":
                            content = newestMessage.body().toString().split(":")[1].replace("\"", "");
                            break;
                        case "image":
                            content = getString(R.string.picture);
                            break;
                        case "video":
                            content = getString(R.string.video);
                            break;
                        case "normal file":
                            content = getString(R.string.file);
                            break;

                    }
                    messageBean.setContent(content);
                } catch (Exception e) {
                    // A parse failure, such as a txt body with no colon, leaves content null, so
                    // the row falls back to the adapter's no-message text while keeping its date.
                    e.printStackTrace();
                }
            }
        }
        return messageBean;
    }


    /**
     * Fetches the latest system and moments summaries and rebuilds all three rows in a fixed
     * order: system, moments, then chat. Only code 1 is handled; any other code leaves the current
     * list untouched, and a transport failure shows the error as a long toast.
     */
    private void initMessages() {
        HttpHelper.obtain().get("http://203.0.113.1:8083/deson-app/api/v1/message/getMessagesList", null, new HttpCallback<NewestMessageBean>() {
            @Override
            public void onSuccess(NewestMessageBean newestMessageBean) {
                if (newestMessageBean.getCode() == 1) {
                    List<MessageAdapter.MessageBean> mDataList = mAdapter.getDataList();
                    mDataList.clear();

                    NewestMessageBean.DataBean.SystemMessagesBean systemMessages = newestMessageBean.getData().getSystemMessages();
                    MessageAdapter.MessageBean systemMessageBean = new MessageAdapter.MessageBean();
                    systemMessageBean.setIconResource(R.mipmap.message_system);
                    systemMessageBean.setFrom(getString(R.string.message_of_system));

                    // A null summary leaves content and date null, so the row shows the no-message
                    // text and an empty date, but its unread count is still taken from the
                    // response.
                    if(systemMessages !=null){
                        systemMessageBean.setContent(systemMessages.getTitle());
                        systemMessageBean.setDate(getTime(newestMessageBean.getData().getSystemMessagesTime()));
                    }
                    systemMessageBean.setUnreadNum(newestMessageBean.getData().getSystemMessagesSize());
                    mDataList.add(systemMessageBean);

                    NewestMessageBean.DataBean.MessageBean message = newestMessageBean.getData().getMessage();
                    MessageAdapter.MessageBean momentsBean = new MessageAdapter.MessageBean();
                    momentsBean.setFrom(getString(R.string.message_of_moments));

                    // Same null handling as the system row: no summary means no preview or date,
                    // but the count is still set.
                    if(message !=null){
                        momentsBean.setContent(message.getTitle());
                        momentsBean.setDate(getTime(newestMessageBean.getData().getMessageTime()));
                    }

                    momentsBean.setUnreadNum(newestMessageBean.getData().getMessageSize());
                    momentsBean.setIconResource(R.mipmap.message_moments);
                    mDataList.add(momentsBean);
                    //消息列表添加环信客服消息
                    mDataList.add(getNewestChat());
                    // One full refresh after all three adds keeps positions 0 to 2 consistent with
                    // onItemClick.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showLong(mContext, error);
            }
        });
    }


    /**
     * Formats epoch milliseconds as yyyy/MM/dd using the default locale and time zone; a new
     * formatter is created for each call.
     */
    private String getTime(long time) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
        return sd.format(new Date(time));
    }

    @Override
    public void onItemClick(BaseViewHolder holder_base, int position, MessageAdapter.MessageBean data, Object object) {
        // Clears the red dot locally before navigating. SystemMessageActivity marks system and
        // moments messages as read on the server, and onResume recomputes the chat row's count
        // from the SDK.
        data.unreadNum = 0;
        mAdapter.notifyDataSetChanged();
        //客服消息在列表的最后面
        if (position == 2) {
            checkIM(true);
        } else {
            Intent intent = new Intent(mContext, SystemMessageActivity.class);
            // Position 0 maps to the system type and position 1 to the dynamics type, under the
            // extra key that SystemMessageActivity reads.
            intent.putExtra("VIEW_KEYS_27", position == 0 ? SystemMessageActivity.Type.SYSTEM : SystemMessageActivity.Type.DYNAMICS);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder_base, int position, MessageAdapter.MessageBean data, Object object) {

    }


    /**
     * 登录IM
     */
    private void checkIM(boolean isNeedLogin) {
        // With an existing SDK login, the chat opens at once when requested and no new login is
        // made; otherwise loginIM logs in and opens the chat on success when isNeedLogin is true.
        if(ChatClient.getInstance().isLoggedInBefore()){
            if(isNeedLogin){
                toChat();
            }
            return;
        }
        loginIM(isNeedLogin);
    }

    /**
     * 跳转客服界面
     */
    private void toChat(){
        // When present, the stored user-info JSON supplies the avatar URL passed to the chat
        // screen; an empty value leaves the bundle empty.
        String jsonImgUrl = EasySP.init(MessageActivity.this).getString("SP_KEYS__userInfo");
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(jsonImgUrl)) {
            UserInfoBean.DataBean dataBean = new Gson().fromJson(jsonImgUrl, UserInfoBean.DataBean.class);
            bundle.putString("extra_user_info", ImgUrlUtil.getUrl(dataBean.getAvatar()));
        }
        // Targets the same service IM number used for unread counts and previews, with user
        // nicknames hidden.
        Intent intent = new IntentBuilder(MessageActivity.this)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setTitleName(getString(R.string.conversation_online_title))
                .setShowUserNick(false)
                .setBundle(bundle)
                .build();
        startActivity(intent);

    }

    /**
     * 登录聊天系统
     */
    private void loginIM(boolean isNeedLogin) {
        //聊天
        String str = EasySP.init(this).getString("SP_KEYS__login_info", "");
        // Credentials come from the stored login-info JSON, and the parsed object and its user are
        // dereferenced without checks, so this requires login info to have been saved earlier.
        Gson gson = new Gson();
        LoginBean.DataBean loginInfo = gson.fromJson(str, LoginBean.DataBean.class);
        String account = loginInfo.getUser().getHxId();
        String password = loginInfo.getUser().getHxPassword();

        //sdk登录过程中的callback回调
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                // Only success has an effect: it opens the chat when this login came from a tap.
                if(isNeedLogin){
                    toChat();
                }
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) { }
        });
    }




}
