/*
 * Lists either system or moments messages, chosen by the type extra, in a paged list with
 * pull-to-refresh and load-more. initView reads the type, loads page 1 and tells the server that
 * messages of this type are read. Each request sends the page number, a fixed page size and the
 * type. addMessage records the page the server reports, replaces the list for page 1 or appends
 * otherwise, and ends the matching gesture; failures end the gesture in a failed state.
 */
package com.elrivia.desonapp.ui.main.personal_center.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.SysMessageBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.MessageView;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Allowed values for the type extra and the request field; MessageActivity passes them under
     * the key VIEW_KEYS_27.
     */
    @IntDef({Type.DYNAMICS, Type.SYSTEM})
    public @interface Type {
        int SYSTEM = 1; //系统消息
        int DYNAMICS = 2; //动态消息
    }

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private SystemMessageAdapter mAdapter;
    /**
     * The last page the server confirmed; only addMessage sets it, and load-more asks for the page
     * after it.
     */
    private int page = 1;
    private static final int SIZE = 10;
    private int mType; //1 系统消息 2 动态消息

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        topBar.setBackListener(() -> finish());

        StatusBarUtil.setStatusBarColor(this, Color.WHITE);

        // Defaults to SYSTEM when the extra is absent.
        mType = getIntent().getIntExtra("VIEW_KEYS_27", Type.SYSTEM);
        topBar.setTitle(getString(mType == Type.DYNAMICS ? R.string.message_of_moments : R.string.message_of_system));

        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        rvMessages.setLayoutManager(manager);

        mAdapter = new SystemMessageAdapter(this, R.layout.item_system_message, 0);
        rvMessages.setAdapter(mAdapter);

        getMessages(1);
        // The read request is sent once per opening, whether or not the first page loads.
        read();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances only when a response succeeds, so a failed load-more asks for the same
        // page on the next try.
        getMessages(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMessages(1);
    }

    /**
     * The page argument shadows the field; it only chooses the request and which gesture to close
     * on failure.
     */
    private void getMessages(int page) {
        Map<String, String> params = new HashMap();

        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(SIZE));
        params.put("type", String.valueOf(mType));

        HttpHelper.obtain().postJSON("http://203.0.113.1:8083/deson-app/api/v1/message/listByType", params, new HttpCallback<SysMessageBean>() {
            @Override
            public void onSuccess(SysMessageBean sysMessageBean) {
                // Any code other than 1 shows the server's message and ends the gesture as failed.
                if (sysMessageBean.getCode() == 1)
                    addMessage(sysMessageBean.getData());
                else {
                    ToastUtil.showShort(mContext, sysMessageBean.getMsg());
                    finishFailed(page);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showShort(mContext, error);
                finishFailed(page);
            }
        });

    }

    /**
     * Page 1 belongs to a refresh and any other page to load-more, so the matching indicator is
     * stopped.
     */
    private void finishFailed(int page) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 点击查看消息后，将消息列表中的消息标为已读
     */
    private void read() {
        Map<String, String> params = new HashMap<>();
        //1:系统信息已阅读 2：动态消息已阅读
        params.put("type", mType == 1 ? "1" : "2");

        // The result is not checked; both callbacks are empty.
        HttpHelper.obtain().post("http://203.0.113.1:8083/deson-app/api/v1/message/read", params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean s) {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void addMessage(SysMessageBean.DataBean data) {
        // Stores the server's current page rather than the requested one.
        page = data.getCurrent();

        // Example: with 3 pages in total, receiving page 3 turns off further load-more.
        if (page == data.getPages()) {
            refreshLayout.setNoMoreData(true);
        }

        if (page == 1) {
            refreshLayout.finishRefresh();
            mAdapter.refreshAdapter(data.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            mAdapter.addData(data.getRecords());
        }
    }

    /**
     * As an inner class, it reads the enclosing activity's mType to pick row icons.
     */
    class SystemMessageAdapter extends BaseAdapter<SysMessageBean.DataBean.RecordsBean> {

        public SystemMessageAdapter(@NonNull Context context, int layoutId, @Nullable Object listenerObject) {
            super(context, layoutId, listenerObject);
        }

        @Override
        public void bind(BaseViewHolder holder, SysMessageBean.DataBean.RecordsBean data, int position) {

            MessageView messageView = holder.getView(R.id.message_view);
            TextView tvFrom = holder.getView(R.id.tv_from);
            TextView tvContent = holder.getView(R.id.tv_message);
            TextView tvDate = holder.getView(R.id.tv_date);

            tvFrom.setText(data.getTitle());
            tvContent.setText(data.getContent());
            tvDate.setText(data.getCreateTime());

            ImageView ivBg = messageView.getIvBg();

            // System rows pick the icon from getNu: 1 and 2 get their own images and any other
            // value gets the default system icon; moments rows always use the moments icon.
            if (SystemMessageActivity.this.mType == Type.SYSTEM) {
                switch (data.getNu()) {
                    case "1":
                        ivBg.setImageResource(R.mipmap.system_msg_pass);
                        break;
                    case "2":
                        ivBg.setImageResource(R.mipmap.system_msg_reject);
                        break;
                    default:
                        ivBg.setImageResource(R.mipmap.message_system);
                        break;
                }
            } else {
                ivBg.setImageResource(R.mipmap.message_moments);
            }
        }
    }
}
