// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): the built-in colour filters, each a saturation and an RGB scale applied to frames.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.ColorMatrix;

public class PLBuiltinFilter {
    static final PLBuiltinFilter[] ALL = {
            new PLBuiltinFilter("none", 1f, 1f, 1f, 1f), new PLBuiltinFilter("natural", 1.1f, 1f, 1f, 1f),
            new PLBuiltinFilter("fresh", 1.2f, 0.95f, 1.05f, 1.05f), new PLBuiltinFilter("warm", 1f, 1.1f, 1f, 0.85f),
            new PLBuiltinFilter("cool", 1f, 0.85f, 1f, 1.1f), new PLBuiltinFilter("vintage", 0.3f, 1.1f, 1f, 0.8f),
            new PLBuiltinFilter("mono", 0f, 1f, 1f, 1f), new PLBuiltinFilter("film", 0.8f, 1.05f, 1f, 0.95f),
            new PLBuiltinFilter("sweet", 1.1f, 1.1f, 0.95f, 1.05f), new PLBuiltinFilter("romantic", 1f, 1.1f, 0.95f, 1f)};

    private final String name;
    private final float saturation, r, g, b;

    private PLBuiltinFilter(String name, float saturation, float r, float g, float b) {
        this.name = name;
        this.saturation = saturation;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public String getName() {
        return name;
    }

    ColorMatrix matrix() {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(r, g, b, 1f);
        m.postConcat(scale);
        return m;
    }

    static PLBuiltinFilter byName(String name) {
        for (PLBuiltinFilter f : ALL) if (f.name.equals(name)) return f;
        return null;
    }
}
