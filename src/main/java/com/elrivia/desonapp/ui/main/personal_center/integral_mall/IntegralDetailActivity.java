/*
 * Shows one points goods item passed in as a serialized object: a swipeable image gallery with a
 * position label, followed by price, introduction, name and description. initView reads the item
 * from the intent and fills the views from it. Tapping the exchange button asks for confirmation,
 * then starts IntegralAdrrActivity with the same item under the same extra key. showRuleDialog
 * opens a rules dialog whose close icon dismisses it.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.dialog.CommonDialog;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.Arrays;
import java.util.List;

/**
 * 积分商品详情界面
 */
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.tv_img_index)
    TextView tvImgIndex;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * The goods record received in the intent extra; it is read in initView and forwarded
     * unchanged on exchange.
     */
    private IntegralGoodsBean.DataBean.RecordsBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The caller must put a serializable goods record under this key, because every field
        // shown below is read from it.
        mBean = (IntegralGoodsBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_21");

        StatusBarUtil.setBottomButtonColor(this,  Color.BLACK);
        topBar.setBackListener(this::finish);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);

        //设置ViewPager2滚动方向
        vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(this, R.layout.item_integral_detail_vp, 0);
        vp.setAdapter(adapter);
        // The picture field holds comma-separated image paths, one gallery page each; for example,
        // "a.jpg,b.jpg" gives two pages.
        List<String> list = Arrays.asList(mBean.getPicture().split(","));
        adapter.addData(list);


        tvIntegralPrice.setText(String.valueOf(mBean.getPromotionPrice()));
        tvIntroduction.setText(mBean.getIntroduction());

        tvProductName.setText(mBean.getGoodsName());
        tvDescription.setText(mBean.getDescription());

        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The label is one-based, so the second of three images shows 2/3.
                tvImgIndex.setText((position + 1) + "/" +list.size());
            }
        });
    }

    private void showRuleDialog(){
        // Built from the rules layout; the close icon is looked up in the dialog's content view
        // and dismisses the dialog.
        CommonDialog dialog = new CommonDialog.Builder(this, R.layout.dialog_rule_info).create();
        dialog.show();
        View view = dialog.getContentView();
        View vClose = view.findViewById(R.id.iv_close);
        vClose.setOnClickListener(v -> dialog.dismiss());
    }

    @OnClick(R.id.tv_exchange)
    void onClick(View view) {
        // 处理点击事件
        int id = view.getId();
        if (id == R.id.tv_exchange) {
            // Exchange needs confirmation first: only onConfirm moves on, and cancel does nothing
            // here.
            new NoticeDialog.Builder(IntegralDetailActivity.this)
                    .setContent(getString(R.string.do_you_want_exchange_this_product))
                    .setIconResource(R.mipmap.integral_exchange_icon)
                    .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            // Forwards the same record under the same key this activity was
                            // started with.
                            bundle.putSerializable("VIEW_KEYS_21", mBean);
                            startActivity(IntegralAdrrActivity.class, bundle);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).build().show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * 商品 viewpager
     */
    static class ImageAdapter extends BaseAdapter<String> {

        public ImageAdapter(Context context, @LayoutRes int layoutId, Object handler) {
            super(context, layoutId, handler);
        }

        /**
         * Each page shows one image; the raw path goes through ImgUrlUtil.getUrl before Glide
         * loads it into the page's image view.
         */
        @Override
        public void bind(BaseViewHolder holder, String picUrl, int position) {
            ImageView imageView = holder.getView(R.id.iv_image);
            Glide.with(getContext()).load(ImgUrlUtil.getUrl(picUrl)).into(imageView);
        }
    }
}
