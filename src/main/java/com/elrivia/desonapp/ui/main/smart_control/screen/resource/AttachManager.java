/*
 * Keeps a FrameEditorView and four number fields for x, y, width and height in step. When a frame
 * changes in the editor, its values are converted to screen units and written into the fields.
 * Typing in a focused field works the other way: the text is parsed, clamped so the frame stays on
 * the screen and not below the minimum, converted back to frame units, applied to the editor's
 * current item, and the item is redrawn. Both conversions scale by screenWidth / frameWidth only,
 * and screenHeight is used only as the vertical bound. attach must run before any text changes,
 * because the watchers read the editorView it sets.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elrivia.desonapp.views.projection.FrameEditorView;

public class AttachManager {
    private FrameEditorView editorView;
    private final int frameHeight;
    private final int frameWidth;
    private final int screenHeight;
    private final int screenWidth;
    public FrameEditorView view;

    /**
     * Codes for which value a watcher edits; attach passes the same literals 0 to 3 directly.
     */
    public @interface EditType {
        public static final int HEIGHT = 3;
        public static final int WIDTH = 2;
        public static final int X = 0;
        public static final int Y = 1;
    }

    public AttachManager(int screenWidth, int screenHeight, int frameWidth, int frameHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void attach(FrameEditorView editorView, final EditText etX, final EditText etY, final EditText etWidth, final EditText etHeight) {
        this.editorView = editorView;
        // Setting the field texts fires their watchers, but a watcher on an unfocused field
        // returns at once, so these updates do not feed back into the editor.
        editorView.setOnFrameChangedListener(viewInfo -> updateInputs(etX, etY, etWidth, etHeight, viewInfo));
        attachEditText(0, etX);
        attachEditText(1, etY);
        attachEditText(2, etWidth);
        attachEditText(3, etHeight);
    }

    private void updateInputs(EditText etX, EditText etY, EditText etWidth, EditText etHeight, FrameEditorView.ViewInfo viewInfo) {
        etX.setText(String.valueOf(transFrameValue2Input((int) viewInfo.getX())));
        etY.setText(String.valueOf(transFrameValue2Input((int) viewInfo.getY())));
        etWidth.setText(String.valueOf(transFrameValue2Input(viewInfo.getWidth())));
        etHeight.setText(String.valueOf(transFrameValue2Input(viewInfo.getHeight())));
    }

    // Scales a screen value typed by the user to editor frame units, using the width ratio.
    private int transInputValue2Frame(int value) {
        double d = value;
        double d2 = this.screenWidth;
        double d3 = 1.0d * d2;
        double d4 = this.frameWidth;
        // E.g. screen width 1920 and frame width 480 give a ratio of 4: an input of 1000 becomes
        // 250, and 1001 becomes ceil(250.25) = 251.
        return (int) Math.ceil(d / (d3 / d4));
    }

    // Scales an editor frame value back to screen units, using the width ratio.
    private int transFrameValue2Input(int value) {
        double d = value;
        double d2 = this.screenWidth;
        double d3 = 1.0d * d2;
        double d4 = this.frameWidth;
        // With the same ratio of 4, a frame value of 251 becomes 1004, so because of the rounding
        // up, a round trip from 1001 does not give back 1001.
        return (int) Math.ceil(d * (d3 / d4));
    }

    public void attachEditText(final int type, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing into the focused field is applied; text set by code into other
                // fields is ignored.
                if (!editText.hasFocus()) {
                    return;
                }
                FrameEditorView.ViewInfo currentViewInfo = AttachManager.this.editorView.getCurrentViewInfo();
                if (currentViewInfo != null) {
                    // The editor's getMIN value goes through transInputValue2Frame and then serves
                    // as the lower bound for width and height.
                    int MIN = AttachManager.this.transInputValue2Frame(AttachManager.this.editorView.getMIN());
                    int width = AttachManager.this.screenWidth;
                    int height = AttachManager.this.screenHeight;
                    String charSequence = s.toString();
                    // An empty field is read as 0, so clearing a field clamps it to 0 or to MIN
                    // instead of failing to parse.
                    if (TextUtils.isEmpty(s.toString())) {
                        charSequence = "0";
                    }
                    int value = Integer.parseInt(charSequence);
                    int i = type;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    // Height stays between MIN and the room left below the frame's
                                    // top, e.g. screen height 1080 with frame y 100 at ratio 4
                                    // gives y 400 and a maximum height of 680.
                                    if (value < MIN) {
                                        value = MIN;
                                    } else if (value > height - transFrameValue2Input((int) currentViewInfo.getY())) {
                                        value = height - transFrameValue2Input((int) currentViewInfo.getY());
                                    }
                                    currentViewInfo.setHeight(AttachManager.this.transInputValue2Frame(value));
                                }
                            } else {
                                if (value < MIN) {
                                    value = MIN;
                                } else if (value > width - transFrameValue2Input((int) currentViewInfo.getX())) {
                                    value = width - transFrameValue2Input((int) currentViewInfo.getX());
                                }
                                currentViewInfo.setWidth(AttachManager.this.transInputValue2Frame(value));
                            }
                        } else {
                            if (value < 0) {
                                value = 0;
                            } else if (value > height - transFrameValue2Input(currentViewInfo.getHeight())) {
                                value = height - transFrameValue2Input(currentViewInfo.getHeight());
                            }
                            currentViewInfo.setY(AttachManager.this.transInputValue2Frame(value));
                        }
                    } else {
                        if (value < 0) {
                            value = 0;
                        } else if (value > width - transFrameValue2Input(currentViewInfo.getWidth())) {
                            value = width - transFrameValue2Input(currentViewInfo.getWidth());
                        }
                        currentViewInfo.setX(AttachManager.this.transInputValue2Frame(value));
                    }
                    // The item's values were changed in place, so the editor must be told to
                    // redraw it.
                    AttachManager.this.editorView.refreshItem(currentViewInfo);
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
