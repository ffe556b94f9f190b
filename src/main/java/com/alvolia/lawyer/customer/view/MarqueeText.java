/*
 * TextView that scrolls its single line of text as a marquee. init sets marquee ellipsizing,
 * endless repeat and focusability. The isMarquee flag decides whether the view reports itself
 * focused, which is what lets the marquee run. startMarquee and setMarquee set that flag, set the
 * width in ems and reassign the text to restart scrolling.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.annotations.EView;

@EView
public class MarqueeText extends TextView {
    private boolean isMarquee = false;// 是否要开启Marquee的标志
    private boolean FOUCSABLE = true;
    private boolean TOUCHMODEL = true;
    private int REPEATCOUNT = -1;
    private int WORDCOUNT = 5;


    public MarqueeText(Context context) {
        super(context);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        this.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));//MARQUEE表示跑马灯效果
        this.setMarqueeRepeatLimit(REPEATCOUNT);//设置跑马灯无限循环
        this.setFocusable(FOUCSABLE);// 设置可以获取焦点
        this.setSingleLine(true);//只在一行
        this.setFocusableInTouchMode(TOUCHMODEL);// 设置在触屏模式下可以获取焦点
    }

    @Override
    public boolean isFocused() {// 主要是用来让系统在onWindowFocusChanged的时候这得到焦点
        return isMarquee;
    }// 所以正常的时候也要设isMarquee为flase

    public boolean isMarquee() {
        return isMarquee;
    }

    /**
     * Toggles rather than sets, so two calls return the view to its starting state.
     */
    public void setMarquee(Integer ems) { // 扩展 切换Marquee方法
        isMarquee = !isMarquee;
        setWordCount(ems);
        setText(getText());
    }

    public void startMarquee(Integer ems) { // 扩展 开启Marquee方法
        isMarquee = true;
        setWordCount(ems);
        setText(getText());
    }

    /**
     * Only a positive value is used as is; null, zero or negative falls back to WORDCOUNT. For
     * example, ems 8 gives 8 ems and ems -2 gives 5.
     */
    private void setWordCount(Integer ems) {
        int temp = 0;
        if (ems == null || ems == 0) {
            temp = WORDCOUNT;
        } else if (ems > 0) {
            temp = ems;
        } else {
            temp = WORDCOUNT;
        }
        setEms(temp);
    }

}
