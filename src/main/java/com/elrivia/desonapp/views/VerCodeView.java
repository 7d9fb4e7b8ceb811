/*
 * Shows a six-character code as six boxes fed by one EditText from layout_ver_code_view. Each text
 * change copies the EditText's characters into the boxes, one per box. Tapping the container
 * focuses the EditText and opens the keyboard, and getVerCode and clear work on the EditText's
 * text.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrivia.desonapp.R;

public class VerCodeView extends FrameLayout implements TextWatcher{

    private EditText et;
    private TextView[] tvs;

    public VerCodeView(Context context) {
        super(context);
        initView();
    }

    public VerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VerCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ver_code_view,this,true);
    }

    @Override
    public void onViewAdded(View child) {
        // Runs for each child added to this view, so the inflated layout must contain all six
        // boxes, ll_container and et.
        super.onViewAdded(child);
        tvs = new TextView[6];
        tvs[0] = findViewById(R.id.tv_1);
        tvs[1] = findViewById(R.id.tv_2);
        tvs[2] = findViewById(R.id.tv_3);
        tvs[3] = findViewById(R.id.tv_4);
        tvs[4] = findViewById(R.id.tv_5);
        tvs[5] = findViewById(R.id.tv_6);

        findViewById(R.id.ll_container).setOnClickListener(view -> showSoftInput());
        et = findViewById(R.id.et);
        et.addTextChangedListener(this);
    }

    public void showSoftInput(){
        // et is made focusable and focused before the input method is asked, since showSoftInput
        // acts on the focused view.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Blanks the six boxes and the EditText, so getVerCode() returns an empty code until new
     * input is typed.
     */
    public void clear(){
        if(tvs != null){
            for(int i = 0;i<tvs.length;i++){
                tvs[i].setText("");
            }
        }
        if(et != null){
            et.setText("");
        }
    }

    public String getVerCode(){
        // Returns the whole text, including any characters past the sixth that no box shows.
        if(et != null){
            return et.getText().toString();
        }
        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        for(int i = 0; i< 6;i++){
            // Example: "427" fills boxes 0 to 2 with 4, 2 and 7 and blanks boxes 3 to 5; an empty
            // string blanks all six.
            if(i > str.length()-1){
                tvs[i].setText("");
            }else{
                char ch = str.charAt(i);
                tvs[i].setText(String.valueOf(ch));
            }
        }
    }
}
