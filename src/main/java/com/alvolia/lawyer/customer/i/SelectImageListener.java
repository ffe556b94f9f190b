/*
 * Callback with takePic and selectPic actions, both without arguments.
 */
package com.alvolia.lawyer.customer.i;

/**
 * 选择图片listener
 */
public interface SelectImageListener {
    void takePic();
    void selectPic();
}
