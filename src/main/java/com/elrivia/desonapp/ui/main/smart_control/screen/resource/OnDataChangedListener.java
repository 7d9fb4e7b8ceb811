/*
 * Callback with no arguments, fired when some watched data changes.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

public interface OnDataChangedListener {
    void onChanged();
}
