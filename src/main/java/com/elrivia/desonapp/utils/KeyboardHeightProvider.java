package com.elrivia.desonapp.utils;

import android.widget.PopupWindow;

/**
 * PopupWindow 测量软键盘高度的辅助类。目前只作为 CommentDialogActivity2 中未使用字段的类型，
 * 键盘处理由 SoftInputUtil / KeyboardPatch 完成。
 */
public class KeyboardHeightProvider extends PopupWindow {
}
