/*
 * Builds and shows the app's bottom sheets and small popups: a title chooser, a share sheet, a
 * five-star score picker, an upload spinner, a date-range calendar and a block/report menu. Each
 * builder inflates a layout into a PopupWindow and wires its clicks to a caller-supplied listener.
 * Three of them dim the host activity through setDarkBackground, which also installs the dismiss
 * listener that restores full brightness. The share sheet keeps its window in a static field, so a
 * second call first closes the open one. Its buttons either send a text message through the WeChat
 * SDK, which then records the share with the server, or copy the link to the clipboard. The title
 * chooser is returned without being shown, while every other builder shows its window before
 * returning.
 */
package com.elrivia.desonapp.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.databinding.PopupDfansConfigBinding;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.main.dfans.detail.MomentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 弹窗工具类
 * </pre>
 */
public class PopupWindowUtil {

    /**
     * Fills a flow layout with one pill per string and marks the one at checkedIndex. The flow
     * layout's tag holds the index of the currently checked pill, so a tap can reset the old one.
     * checkedIndex must be a valid child index, because the first tap looks the old pill up by it.
     * The window is returned unshown, so the caller decides where to display it.
     */
    public static PopupWindow showStyleTitlePopWindow(Activity context, List<String> stringList,
                                                      int checkedIndex, OnTitleSelect onTitleSelect) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_style_title, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        FlowLayout flowLayout = contentView.findViewById(R.id.flow_layout);
        contentView.findViewById(R.id.iv_icon).setOnClickListener(v -> mPopupWindow.dismiss());
        List<TextView> viewList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // Each pill's Boolean tag is its checked state; setTextChecked reads it, so the tag
            // has to be set before that call.
            if (i == checkedIndex)
                textView.setTag(true);
            else
                textView.setTag(false);
            textView.setText(stringList.get(i));
            // This writes the same value on every pass; only the click handler below changes it.
            flowLayout.setTag(checkedIndex);
            setTextChecked(textView);
            int finalI = i;
            // A tap unchecks the pill at the stored index, checks this one, stores its index, then
            // reports it and closes the window. Example: with pill 2 checked, tapping pill 0 turns
            // pill 2 gray, turns pill 0 black, sets the tag to 0 and calls onSelect(0). Tapping
            // the already checked pill runs the same steps and leaves it checked.
            textView.setOnClickListener(v -> {
                TextView tv = (TextView) v;
                TextView beforeTv = (TextView) flowLayout.getChildAt((Integer) flowLayout.getTag());
                beforeTv.setTag(false);
                tv.setTag(true);
                flowLayout.setTag(finalI);
                setTextChecked(beforeTv);
                setTextChecked(tv);
                onTitleSelect.onSelect(finalI);
                mPopupWindow.dismiss();
            });
            textView.setPadding(DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 7), DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 7));
            flowLayout.addView(textView);
        }

        return mPopupWindow;
    }

    /**
     * Styles a pill from its Boolean tag: true gives the black filled shape with white text, false
     * the gray stroke with primary text color.
     */
    private static void setTextChecked(TextView v) {
        if ((boolean) v.getTag()) {
            v.setBackgroundResource(R.drawable.shape_black_circle);
            v.setTextColor(MyApp.getInstance().getResources().getColor(R.color.white));
        } else {
            v.setBackgroundResource(R.drawable.shape_stroke_gray_btn);
            v.setTextColor(MyApp.getInstance().getResources().getColor(R.color.text_primary));
        }
    }

    /**
     * The share sheet currently open, or null; it is cleared on dismiss so a later call can tell
     * whether one is showing.
     */
    private static PopupWindow shareWindow;

    /**
     * Shows the share sheet at the bottom of the window that holds v. The delete row appears only
     * when the activity implements MomentListener and v carries a true tag.
     */
    public static PopupWindow showSharePopupWindow(Activity context, View v) {

        // Closing an open sheet first keeps at most one share sheet on screen.
        if (shareWindow != null && shareWindow.isShowing()) {
            shareWindow.dismiss();
            shareWindow = null;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        shareWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shareWindow.setAnimationStyle(R.style.PopWindowAnimation);

        shareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> shareWindow.dismiss());

        if (context instanceof MomentListener) {
            if (v.getTag() != null && (Boolean) v.getTag()) {
                MomentListener momentListener = (MomentListener) context;
                contentView.findViewById(R.id.v_1).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.iv_delete).setOnClickListener(v1 -> momentListener.onDelete());
            }
        }


        // One handler serves all three share buttons and tells them apart by view id; any id other
        // than the two WeChat ones copies the link.
        View.OnClickListener onClickListener = v2 ->{
            shareWindow.dismiss();

            // The link carries the logged-in user's id, so without a stored login the user is sent
            // to log in and nothing is shared.
            LoginBean.DataBean lb = EasySP.init(context).getLoginBean();
            if (lb == null) {
                ToastUtil.showLong(context, context.getString(R.string.toast_error));
                MyApp.getInstance().toLogin();
                return;
            }
            String shareUrl = "http://203.0.113.10:8083/deson-app/DesonAppH5/html/reg.html?id=" + lb.getUser().getId();
            if (v2.getId() == R.id.iv_share_wechat){
                share(context, ShareType.WECHAT, shareUrl);
            } else if (v2.getId() == R.id.iv_share_wechat_moments){
                share(context, ShareType.MOMENTS, shareUrl);
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip (ClipData.newPlainText("Desonapp", shareUrl));
                ToastUtil.showShort(context, context.getString(R.string.toast_url_copied));
            }
        };

        contentView.findViewById(R.id.iv_share_wechat).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.iv_share_wechat_moments).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.iv_share_link).setOnClickListener(onClickListener);
        // This dims the activity at once; setDarkBackground below restarts the fade from 1.0 to
        // 0.5 over 300 ms.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        context.getWindow().setAttributes(layoutParams);
        shareWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = context.getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            context.getWindow().setAttributes(layoutParams1);
            shareWindow = null;
        });

        // Installs its own dismiss listener, which replaces the one just set. That listener also
        // clears shareWindow when it is this window, and fades the activity back to full alpha.
        setDarkBackground(context, shareWindow);
        return shareWindow;
    }

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Sends the link as a plain text message: WECHAT goes to a chat (WXSceneSession) and every
     * other type goes to the timeline (WXSceneTimeline). The share is then marked on the server
     * right after sendReq, whatever the WeChat app does with it.
     */
    private static void share(Context context, @ShareType int type, String shareUrl) {
        //初始化消息实例
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareUrl;

        //初始化并设置WXMediaMessage参数
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareUrl;

        //组装一个Req, 准备分享
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "Desonapp";
        req.message = msg;
        req.scene = type == ShareType.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口发送数据到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        api.registerApp(WECHAT_APP_ID);
        api.sendReq(req);
        mark2Server();
    }


    /** 分享标记一次给服务器 **/
    private static void mark2Server(){
        String url = "http://203.0.113.10:8083/deson-app/api/v1/user/userShare/addShare";
        // Both callbacks are empty, so the outcome of this request reaches neither the user nor
        // the caller.
        HttpHelper.obtain().get(url, null, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 设置背景变暗
     *
     * @param popupWindow 弹出视图
     */
    private static void setDarkBackground(Activity activity, PopupWindow popupWindow) {
        // The attribute object is read once and reused for every frame, so each update writes the
        // current animated alpha back to the window. The fade runs from 1.0 to 0.5 over 300 ms.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            lp.alpha = animatedValue;
            activity.getWindow().setAttributes(lp);
        });
        animator.start();
        //popWindow消失监听方法
        popupWindow.setOnDismissListener(() -> {
            // Clearing shareWindow here keeps the static share-sheet reference correct, since this
            // listener replaces the sheet's own.
            if (shareWindow == popupWindow)
                shareWindow = null;
            // The restore fade reads fresh attributes on each frame and runs from 0.5 back to 1.0
            // in 300 ms.
            ValueAnimator animator1 = ValueAnimator.ofFloat(0.5f, 1.0f);
            animator1.setDuration(300);
            animator1.setInterpolator(new LinearInterpolator());
            animator1.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = animatedValue;
                activity.getWindow().setAttributes(layoutParams);
            });
            animator1.start();
        });
    }

    /**
     * Shows a bottom sheet with five stars; dragging across the star row sets how many are lit,
     * and Submit reports that count.
     */
    public static PopupWindow showScorePopWindow(Activity context, View v, OnSubmitScoreListener scoreListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_score, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopWindowAnimation);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        ImageView[] stars = new ImageView[5];
        stars[0] = contentView.findViewById(R.id.iv_star_1);
        stars[1] = contentView.findViewById(R.id.iv_star_2);
        stars[2] = contentView.findViewById(R.id.iv_star_3);
        stars[3] = contentView.findViewById(R.id.iv_star_4);
        stars[4] = contentView.findViewById(R.id.iv_star_5);
        // On move or release, each star after the first is lit when the touch x lies right of that
        // star's x, and dimmed otherwise. The first star is never changed here, so its state comes
        // from the layout. Returning true consumes the whole gesture.
        contentView.findViewById(R.id.ll_star).setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                for (int i = 1; i < stars.length; i++) {
                    ImageView view1 = stars[i];
                    if (event.getX() > view1.getX()) {
                        view1.setEnabled(true);
                    } else {
                        view1.setEnabled(false);
                    }
                }
            }
            return true;
        });

        TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v13 -> {
            popupWindow.dismiss();
            int size = 0;
            // Counts lit stars across all five. Example: a release just past the third star's x
            // lights stars two and three and dims four and five; the result is 3 if the first star
            // is lit.
            for (int i = 1; i <= stars.length; i++) {
                if (stars[i - 1].isEnabled())
                    size++;
            }
            scoreListener.onSubmit(size);
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v12 -> popupWindow.dismiss());
        setDarkBackground(context, popupWindow);
        return popupWindow;
    }

    /**
     * Shows a spinner at the top of the window. It does not take focus and is not dismissed by
     * outside touches, so only the caller can close it, through the returned window.
     */
    public static PopupWindow showUploadLoadingPopupWindow(Activity context, View v) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_upload_loading, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, 0);

        ImageView ivLoading = contentView.findViewById(R.id.iv_loading);
        // Rotates the icon one full turn per second, repeating without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        return mPopupWindow;
    }

    /**
     * Shows a calendar for picking a date range and reports the range's first and last day on
     * confirm. The header shows the year and month through the calendar_year format.
     */
    public static PopupWindow showCalendarPopupWindow(Activity context, View v, OnCalendarTapListener onCalendarTapListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_calendar, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopWindowAnimation);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setDarkBackground(context, mPopupWindow);
        CalendarView calendarView = contentView.findViewById(R.id.calendarView);
        // Limits a selected range to between 1 and 180 days.
        calendarView.setSelectRange(1, 180);

        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        TextView tvYear = contentView.findViewById(R.id.tv_year);
        tvYear.setText(String.format(context.getString(R.string.calendar_year), curYear, curMonth));

        /* 左右切换键 */
        contentView.findViewById(R.id.iv_left).setOnClickListener(v14 -> calendarView.scrollToPre(true));
        contentView.findViewById(R.id.iv_right).setOnClickListener(v14 -> calendarView.scrollToNext(true));

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v14 -> {
            List<Calendar> selectCalendarRange = calendarView.getSelectCalendarRange();
            // With nothing selected, confirm does nothing and the window stays open.
            if (selectCalendarRange == null || selectCalendarRange.size() == 0)
                return;
            // The range list is taken as ordered, so its first and last entries become the start
            // and end.
            onCalendarTapListener.onConfirm(selectCalendarRange.get(0), selectCalendarRange.get(selectCalendarRange.size() - 1));
            mPopupWindow.dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v15 -> {
            onCalendarTapListener.onCancel();
            mPopupWindow.dismiss();
        });
        calendarView.setOnMonthChangeListener((year, month) ->
                tvYear.setText(String.format(context.getString(R.string.calendar_year), year, month)));
        // A year change supplies only the year, so the month shown comes from getCurMonth.
        calendarView.setOnYearChangeListener(year -> {
            int month = calendarView.getCurMonth();
            tvYear.setText(String.format(context.getString(R.string.calendar_year), year, month));
        });
        return mPopupWindow;
    }

    /**
     * Shows a small block/report menu, 80 dp wide, dropped below v and aligned to its end edge.
     * Each item calls the listener and then closes the menu. The window is built without focus.
     */
    public static void showBlockPop(Context context, View v, OnMomentListener listener) {
        PopupDfansConfigBinding binding = PopupDfansConfigBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),DisplayUtils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvBlock.setOnClickListener(v1 -> {
            listener.block();
            popupWindow.dismiss();
        });
        binding.tvReport.setOnClickListener(v1 -> {
            listener.report();
            popupWindow.dismiss();
        });
        // 设置触摸外围此浮动窗口是否可以被关闭。
        popupWindow.setOutsideTouchable(true);
        // 使PopupWindow以下拉式显示，并且可以设置显示的位置。
        popupWindow.showAsDropDown(v ,0, 0, Gravity.END);
    }

    /**
     * Receives the count of lit stars, from 0 to 5.
     */
    public interface OnSubmitScoreListener {
        void onSubmit(int score);
    }

    public interface OnTitleSelect {
        void onSelect(int position);
    }

    public interface OnClickShare {
        void onShare(@ShareType int type);
    }

    public interface OnCalendarTapListener {
        void onConfirm(Calendar start, Calendar end);

        void onCancel();
    }

    public interface OnMomentListener {
        void block();

        void report();
    }

    /**
     * Share targets. share() maps WECHAT to a chat and any other value to the timeline; for the
     * link button, the share sheet copies the link instead of calling share.
     */
    @IntDef({ShareType.WECHAT, ShareType.MOMENTS, ShareType.LINK})
    public @interface ShareType {
        int WECHAT = 1;
        int MOMENTS = 2;
        int LINK = 3;
    }

}
