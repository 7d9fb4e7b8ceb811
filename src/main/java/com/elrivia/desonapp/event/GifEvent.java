package com.elrivia.desonapp.event;

/**
 * 启动页/售后图片已更新
 */
public class GifEvent {
}
