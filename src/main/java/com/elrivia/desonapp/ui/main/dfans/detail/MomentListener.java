package com.elrivia.desonapp.ui.main.dfans.detail;

/**
 * Implemented by the dynamic detail screens; the share popup's delete entry calls onDelete.
 */
public interface MomentListener {
    void onDelete();
}
