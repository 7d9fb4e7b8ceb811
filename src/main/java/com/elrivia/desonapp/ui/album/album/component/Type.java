/*
 * Int constants for the picked media kind, checked by @IntDef where annotated.
 */
package com.elrivia.desonapp.ui.album.album.component;

import androidx.annotation.IntDef;

@IntDef({Type.NONE, Type.VIDEO, Type.IMAGE})
public @interface Type {
    int NONE = 0;
    int VIDEO = 1;
    int IMAGE = 2;
}
