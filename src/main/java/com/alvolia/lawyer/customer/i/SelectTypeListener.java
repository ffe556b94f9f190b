/*
 * Callback reporting a selected object, its position and an int tag.
 */
package com.alvolia.lawyer.customer.i;

/**
 * 选择分类的接口Listener
 */
public interface SelectTypeListener {

    void selectTypeListener(Object object, int position, int tag);
}
