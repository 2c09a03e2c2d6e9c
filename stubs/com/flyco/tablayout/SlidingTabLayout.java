// Stand-in for FlycoTabLayout (served only on androidx): SlidingTabLayout, scrollable title tabs over a support ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Makes one title tab per adapter page. It follows the pager only through onPageSelected, so the
 * indicator jumps to the new tab once a page is selected, rather than moving with the swipe as
 * FlycoTabLayout's does. The AttributeSet goes only to HorizontalScrollView, and title colours are
 * fixed at the TabViews defaults. FlycoTabLayout, by contrast, reads its tl_ attributes and lets
 * the app set the text colours.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page, titled by the adapter's page titles, and follows the pager. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Tabs share spare width equally (fillViewport) and scroll when they do not fit.
            tabsContainer.addView(newTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab);
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(tab)).getChildAt(0);
    }

    /** num > 0 shows the count, num <= 0 a dot, beside the tab's title. */
    public void showMsg(int position, int num) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        TabViews.showBadge(badge(position), num);
        setMsgMargin(position, 0, 0);
    }

    /** Moves the badge leftPadding dp right of the title's end and bottomPadding dp above its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        TextView title = getTitleView(position);
        float textWidth = title.getPaint().measureText(title.getText().toString());
        float textHeight = title.getPaint().descent() - title.getPaint().ascent();
        View tab = tabsContainer.getChildAt(position);
        int top = tab.getHeight() > 0 ? (int) ((tab.getHeight() - textHeight) / 2) - TabViews.dp(getContext(), bottomPadding) : 0;
        TabViews.placeBadge(badge(position), (int) (textWidth / 2) + TabViews.dp(getContext(), leftPadding), top);
    }

    private View newTab(final int position, CharSequence text) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        int hPad = TabViews.dp(context, 20);
        int vPad = TabViews.dp(context, 10);
        title.setPadding(hPad, vPad, hPad, vPad);
        tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.addView(TabViews.newBadge(context));
        tab.setOnClickListener(v -> TabViews.click(position, viewPager.getCurrentItem(), () -> viewPager.setCurrentItem(position), listener));
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? TabViews.DEFAULT_SELECT_COLOR : TabViews.DEFAULT_UNSELECT_COLOR);
        }
        final View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Brings the selected tab into view once it is laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
        invalidate();
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            paint.setColor(TabViews.DEFAULT_SELECT_COLOR);
            int height = getHeight();
            canvas.drawRect(tab.getLeft(), height - TabViews.dp(getContext(), 2), tab.getRight(), height, paint);
        }
    }
}
