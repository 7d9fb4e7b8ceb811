/*
 * Callback reporting the position of a resource entry that changed.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

public interface OnResourcesChangeListener {
    void onResourcesChanged(int position);
}
