/*
 * Builds a top bar from layout_top_bar with a back icon, a title, a right icon or text and a
 * bottom line, filled from XML attributes read in the three-argument constructor. A click on the
 * back icon reaches the one OnclickTopBar set through setBackListener. The right icon and right
 * text take their own click listeners, and the setters change the inflated views after
 * construction.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.elrivia.desonapp.R;

public class TopNavigationBar extends RelativeLayout implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    private String title;
    private int titleColor;
    private String rightText;
    private int backResource;
    private boolean lineVisible;

    private View line;

    /**
     * Single back listener; setBackListener replaces it, and with none set a back click does
     * nothing.
     */
    private OnclickTopBar listener;

    public void setBackListener(OnclickTopBar listener){
        this.listener = listener;
    }

    public TopNavigationBar(Context context){
        this(context,null);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read only here. Without attrs, title and right text stay null, titleColor is
     * text_primary, backResource is the standard back icon and the line is INVISIBLE.
     */
    public TopNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null){
            // With attrs, lineVisible defaults to true, unlike the path without attrs.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopNavigationBar);
            title = ta.getString(R.styleable.TopNavigationBar_title);
            rightText = ta.getString(R.styleable.TopNavigationBar_rightText);
            titleColor = ta.getColor(R.styleable.TopNavigationBar_titleColor,
                    getResources().getColor(R.color.text_primary));
            backResource = ta.getResourceId(R.styleable.TopNavigationBar_backResource, R.mipmap.back);
            lineVisible = ta.getBoolean(R.styleable.TopNavigationBar_lineVisible,true);
            ta.recycle();
        } else {
            titleColor = getResources().getColor(R.color.text_primary);
            backResource = R.mipmap.back;
        }
        // Must run after the fields are set, because initView copies them into the views.
        initView(context);
    }

    /**
     * GONE also frees the line's space, while a false lineVisible attribute only makes it
     * INVISIBLE.
     */
    public void showLine(boolean visible){
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Skips attribute parsing entirely, so the defaults for no attrs listed above apply even when
     * attrs are given.
     */
    public TopNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        titleColor = getResources().getColor(R.color.text_primary);
        backResource = R.mipmap.back;
        initView(context);
    }


    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this, true);
        ivBack = findViewById(R.id._iv_back);
        ivBack.setImageResource(backResource);
        ivBack.setOnClickListener(this);
        tvTitle =  findViewById(R.id._tv_title);
        tvTitle.setTextColor(titleColor);
        // An empty or null title leaves the title view at the visibility given in the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ivRight =  findViewById(R.id._iv_right);
        tvRight =  findViewById(R.id._tv_right);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
        }
        ivRight =  findViewById(R.id._iv_right);
        line = findViewById(R.id.line);
        line.setVisibility(lineVisible ? VISIBLE : INVISIBLE);
    }

    public void setLeftIcon(@DrawableRes int resId) {
        if (ivBack != null) {
            ivBack.setImageResource(resId);
            ivBack.setVisibility(VISIBLE);
        }
    }


    /**
     * Changes only the text and not the visibility, so without a rightText attribute the view
     * keeps the layout's visibility.
     */
    public void setRightText(String string) {
        if (tvRight != null) {
            tvRight.setText(string);
        }
    }

    /**
     * Unlike setRightText, this also makes the icon visible.
     */
    public void setRightIcon(@DrawableRes int resId) {
        if (ivRight != null) {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the back icon registers this class as its click listener, so every click here is a back
     * click.
     */
    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onBack();
    }

    public void setRightIconClickListener(OnClickListener listener) {
        if (ivRight != null)
            ivRight.setOnClickListener(listener);
    }

    /**
     * Lets callers change the right text view in ways the setters do not cover.
     */
    public TextView getTvRight() {
        return tvRight;
    }

    public void setRightTextClickListener(OnClickListener listener) {
        if (tvRight != null) {
            tvRight.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public interface OnclickTopBar {
        void onBack();
    }
}
