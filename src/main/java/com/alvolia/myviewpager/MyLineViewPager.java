/*
 * Builds a two-tab header above a ViewPager, with text colors and labels read from XML attributes.
 * Tapping a label or swiping to a page marks that tab by recoloring both labels and showing only
 * its underline image; tapping also moves the pager. The component registers itself as the pager's
 * listener and forwards every page event to a single outside listener set through
 * addOnPageChangeListener. Only positions 0 and 1 change the tab display.
 */
package com.alvolia.myviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyLineViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context context;
    private View view;
    public TextView tvLeft, tvRight;
    public ViewPager pager;
    /**
     * Plain ARGB ints read from attributes, 0 when an attribute is missing.
     */
    private int testSelect_color, testNormal_color, lineSelect_color;
    private String leftName, rightName;
    private ImageView imgLeftLine, imgRightLine;

    public void setAdapter(PagerAdapter pagerAdapter) {
        pager.setAdapter(pagerAdapter);
    }


    public MyLineViewPager(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public MyLineViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public MyLineViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Keeps one listener only. A second call replaces the first, and null stops forwarding.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * setup must run before the inflation below, since the labels and colors it reads are applied
     * here. leftName or rightName is null when its attribute is absent, which leaves that label
     * empty.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        setup(attrs);
        view = LayoutInflater.from(context).inflate(R.layout.mylineviewpage_layout, null);
        tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(this);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
        pager = (ViewPager) view.findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);

        imgLeftLine = (ImageView) view.findViewById(R.id.imgLeftLine);
        imgRightLine = (ImageView) view.findViewById(R.id.imgRightLine);
        tvLeft.setText(leftName);
        tvRight.setText(rightName);
        // Starts with the left tab marked; this needs the underline views found above.
        setTagBackground(0);
        // The inflated tree is attached only here, since it was inflated without a parent.
        addView(view);
    }

    private void setup(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every value falls back to its
        // default or to null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyLineViewPager);
        testSelect_color = array.getInt(R.styleable.MyLineViewPager_textSelect_color, 0);
        testNormal_color = array.getInt(R.styleable.MyLineViewPager_textNormal_color, 0);
        lineSelect_color = array.getInt(R.styleable.MyLineViewPager_lineSelect_color, 0);
        leftName = array.getString(R.styleable.MyLineViewPager_myLineleftName);
        rightName = array.getString(R.styleable.MyLineViewPager_myLinerightName);
        // The TypedArray is recycled after all values are read and must not be used afterwards.
        array.recycle();
    }

    @Override
    public void onClick(View view) {
        // setCurrentItem also triggers onPageSelected when the page changes, which marks the same
        // tab again.
        if (view.getId() == R.id.tvLeft) {
            setTagBackground(0);
            pager.setCurrentItem(0);
        } else if (view.getId() == R.id.tvRight) {
            setTagBackground(1);
            pager.setCurrentItem(1);
        }

    }

    /**
     * Any value other than 0 or 1 leaves both labels and lines as they were. With more than two
     * pages, the last marked tab therefore stays marked.
     */
    public void setTagBackground(int num) {
        if (num == 0) {
            tvLeft.setTextColor(testSelect_color);
            tvRight.setTextColor(testNormal_color);
            imgLeftLine.setVisibility(View.VISIBLE);
            imgRightLine.setVisibility(View.GONE);
        } else if (num == 1) {
            tvLeft.setTextColor(testNormal_color);
            tvRight.setTextColor(testSelect_color);
            imgRightLine.setVisibility(View.VISIBLE);
            imgLeftLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The tab display updates before the outside listener is told.
        setTagBackground(position);
        if (pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }
}
