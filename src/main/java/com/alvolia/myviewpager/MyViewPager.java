/*
 * Builds a two-tab header above a ViewPager, where the selected tab is shown by swapping
 * background drawables and text colors. Backgrounds and labels come from XML attributes, with pink
 * drawables as defaults. Tapping a tab moves the pager, and any page selection, from a tap or a
 * swipe, restyles both tabs. The component listens to the pager itself and passes each page event
 * on to at most one outside listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context context;
    private View view;
    private LinearLayout layoutOut;
    public TextView tvLeft, tvRight;
    public ViewPager pager;
    /**
     * Drawable resource ids, each falling back to a built-in drawable when its attribute is
     * missing.
     */
    private int title_background, leftChoose_background, rightChoose_background, leftUnchoose_background, rightUnchoose_background;
    private String leftName, rightName;

    public void setAdapter(PagerAdapter pagerAdapter) {
        pager.setAdapter(pagerAdapter);
    }


    public MyViewPager(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public MyViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public MyViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Only one listener is held. Each call replaces the previous one, and null disables
     * forwarding.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * Reads attributes before inflating because the backgrounds and labels are applied below.
     * setup uses the context field set just before it.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        setup(attrs);
        view = LayoutInflater.from(context).inflate(R.layout.viewpager_layout, null);
        layoutOut = (LinearLayout) view.findViewById(R.id.layoutOut);
        tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(this);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
        pager = (ViewPager) view.findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
        // The initial look has the left tab chosen. Text colors are not set here and stay as the
        // layout defines them until setTagBackground first runs.
        layoutOut.setBackgroundResource(title_background);
        tvLeft.setBackgroundResource(leftChoose_background);
        tvRight.setBackgroundResource(rightUnchoose_background);
        tvLeft.setText(leftName);
        tvRight.setText(rightName);
        addView(view);
    }

    private void setup(AttributeSet attrs) {
        // attrs may be null; then each getResourceId returns its default and each getString
        // returns null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager);
        title_background = array.getResourceId(R.styleable.MyViewPager_MyViewPagertitle_background, R.drawable.background_square_white_pink);
        leftChoose_background = array.getResourceId(R.styleable.MyViewPager_leftChoose_background, R.drawable.background_tap_left_pink);
        leftUnchoose_background = array.getResourceId(R.styleable.MyViewPager_leftUnChoose_background, R.drawable.bg_pink_minus);
        rightChoose_background = array.getResourceId(R.styleable.MyViewPager_rightChoose_background, R.drawable.background_tap_right_pink);
        rightUnchoose_background = array.getResourceId(R.styleable.MyViewPager_rightUnchoose_background, R.drawable.bg_pink_add);
        leftName = array.getString(R.styleable.MyViewPager_leftName);
        rightName = array.getString(R.styleable.MyViewPager_rightName);
        // Recycled once all seven values are read.
        array.recycle();
    }

    @Override
    public void onClick(View view) {
        // A tap sets the tab style at once. The pager then reports onPageSelected if the page
        // changed, which applies the same style again.
        if (view.getId() == R.id.tvLeft) {
            setTagBackground(0);
            pager.setCurrentItem(0);
        } else if (view.getId() == R.id.tvRight) {
            setTagBackground(1);
            pager.setCurrentItem(1);
        }

    }

    /**
     * Colors come from color resources, not attributes, so only the backgrounds can be set per
     * instance. Positions other than 0 and 1 change nothing.
     */
    public void setTagBackground(int num) {
        if (num == 0) {
            tvLeft.setTextColor(getResources().getColor(R.color.myviewpage_select));
            tvRight.setTextColor(getResources().getColor(R.color.myviewpage_unselect));
            tvLeft.setBackgroundResource(leftChoose_background);
            tvRight.setBackgroundResource(rightUnchoose_background);
        } else if (num == 1) {
            tvLeft.setTextColor(getResources().getColor(R.color.myviewpage_unselect));
            tvRight.setTextColor(getResources().getColor(R.color.myviewpage_select));
            tvLeft.setBackgroundResource(leftUnchoose_background);
            tvRight.setBackgroundResource(rightChoose_background);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles the tabs first, then notifies the outside listener.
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
