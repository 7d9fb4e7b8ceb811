/*
 * Connects CommentDialogActivity2.onEdit to editor-action events on the et_comment field, and
 * removes that connection when unbind is called.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CommentDialogActivity2_ViewBinding implements Unbinder {
  private CommentDialogActivity2 target;

  private View et_commentEditorActionConsumer;

  /**
   * Uses the activity window's decor view as the root in which et_comment is looked up.
   */
  public CommentDialogActivity2_ViewBinding(CommentDialogActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialogActivity2_ViewBinding(final CommentDialogActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.et_comment, "method 'onEdit'");
    et_commentEditorActionConsumer = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // castParam narrows the TextView to EditText. onEdit's return value is passed through
        // unchanged, so true consumes the action.
        return target.onEdit(Utils.castParam(p0, "onEditorAction", 0, "onEdit", 0, EditText.class), p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) et_commentEditorActionConsumer).setOnEditorActionListener(null);
    et_commentEditorActionConsumer = null;
  }
}
