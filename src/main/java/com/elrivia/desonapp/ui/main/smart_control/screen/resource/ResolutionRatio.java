/*
 * Width and height pair, Serializable so it can travel between activities as an Intent extra.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import java.io.Serializable;

class ResolutionRatio implements Serializable {
    int height;
    int width;

    public ResolutionRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
