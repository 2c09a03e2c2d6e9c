/*
 * An image carousel: a ViewPager fills the layout and a row of indicator dots sits at the bottom
 * centre. setPages installs an adapter that builds each page from a fresh Holder and opens on the
 * item showing data index 0. With looping on and more than one item, the adapter reports 300 times
 * the data size so swiping can run far both ways, and positions map back by modulo. Auto turning
 * is a self-reposting Runnable gated by two flags: canTurn records that startTurning is in force,
 * and turning whether the task may run, which lets a touch pause and resume it.
 */
package cn.dratator.gtb.android.base.ui.convenientbanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dratator.gtb.android.base.ui.convenientbanner.holder.CBViewHolderCreator;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.Holder;
import cn.dratator.gtb.android.base.ui.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 上的页面由 CBViewHolderCreator 给出的 Holder 建立，底部是页码指示点。可以循环
 * （默认）、自动翻页（startTurning），手指按住时暂停翻页。
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /** 循环时页数是数据条数的这么多倍，从中间开始，左右都能一直滑 */
    private static final int LOOP_MULTIPLE = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    /**
     * This is remembered so setPages can rebuild the dots when the data size changes; it is null
     * until setPageIndicator is called.
     */
    private int[] pageIndicatorId;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    /** startTurning 之后、stopTurning 之前为 true */
    private boolean canTurn = false;
    /**
     * This is false while a finger is down even when canTurn is true; the task checks it before
     * moving.
     */
    private boolean turning = false;
    /**
     * The delay in ms between pages, kept so a touch release can restart with the same interval.
     */
    private long autoTurningTime;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            // The task stops quietly and is not reposted if turning was cleared after posting or
            // there are no pages.
            if (!turning || viewPager.getAdapter() == null) {
                return;
            }
            int count = viewPager.getAdapter().getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last page it jumps back to the first item without animation: with 3
                // items and no loop, item 2 goes to 0; in loop mode this happens only at the end
                // of the 300-fold range.
                if (next >= count) {
                    viewPager.setCurrentItem(getFirstItem(), false);
                } else {
                    viewPager.setCurrentItem(next);
                }
            }
            // The task reposts itself, so one startTurning keeps the pager moving until turning is
            // cleared or the callback is removed; a single page still keeps the timer running.
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp2px(10);
        addView(indicatorLayout, indicatorParams);
        // Every page change, by swipe or by timer, lights the dot for the real data index.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(toRealPosition(position));
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new BannerAdapter());
        // The pager jumps without animation to the item mapped to data index 0, instead of
        // scrolling through hundreds of pages.
        viewPager.setCurrentItem(getFirstItem(), false);
        // The dots depend on datas.size(), so they are rebuilt when an indicator set was given
        // earlier.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /**
     * 指示点图片：[0] 未选中，[1] 选中
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        indicatorLayout.removeAllViews();
        indicators.clear();
        // Adds one dot per data item; called before setPages this adds none, and setPages rebuilds
        // them later.
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp2px(5), 0, dp2px(5), 0);
            indicators.add(point);
            indicatorLayout.addView(point);
        }
        // Highlights the current page's dot now rather than waiting for the next page change.
        selectIndicator(toRealPosition(viewPager.getCurrentItem()));
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 是否循环；在 setPages 之后改会重新设置页面
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // The adapter is rebuilt only once pages exist; before that the flag is just stored for
        // the next setPages.
        if (creator != null) {
            setPages(creator, datas);
        }
    }

    /**
     * 每隔 autoTurningTime 毫秒翻一页；正在翻时重新计时
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Removing first keeps a single pending task, so repeated calls restart the delay instead
        // of stacking timers.
        removeCallbacks(adSwitchTask);
        this.autoTurningTime = autoTurningTime;
        canTurn = true;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        canTurn = false;
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because this runs before children get the event, a down pauses turning even when a child
        // consumes the touch, and an up or cancel restarts it with a full fresh delay.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                turning = false;
                removeCallbacks(adSwitchTask);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // canTurn stays true across the pause, so the release resumes turning; after
            // stopTurning it is false and the release does nothing.
            if (canTurn && !turning) {
                startTurning(autoTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task but left turning set, so reattaching resumes with a fresh
        // delay.
        if (turning) {
            removeCallbacks(adSwitchTask);
            postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so no page turns run while detached; the flags are kept for
        // onAttachedToWindow.
        removeCallbacks(adSwitchTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        // A single item never loops, so it gets a one-page adapter and no extended range.
        return canLoop && datas.size() > 1;
    }

    private int getFirstItem() {
        if (!isLooping()) {
            return 0;
        }
        // The middle of the range is rounded down to a multiple of the size so it maps to data
        // index 0: 5 items give 1500 pages, middle 750, 750 % 5 is 0, so item 750 shows data 0.
        int middle = datas.size() * LOOP_MULTIPLE / 2;
        return middle - middle % datas.size();
    }

    private int toRealPosition(int position) {
        // Empty data maps to 0; otherwise item 752 with 5 items, for example, is data index 2.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void selectIndicator(int realPosition) {
        if (pageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            // Needs at least two drawable ids; every dot is reset so only the one at realPosition
            // shows the selected image.
            indicators.get(i).setImageResource(i == realPosition ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_MULTIPLE : datas.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call creates a new Holder and view; pages are only added and removed from the
            // container, never reused.
            final int realPosition = toRealPosition(position);
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            // The page is filled from the real index, so every loop position of one item shows the
            // same data.
            holder.UpdateUI(getContext(), realPosition, datas.get(realPosition));
            // The click reports the data index captured for this page; the listener is read at
            // click time, so it can be set after pages exist.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the view itself, so removal and isViewFromObject work on what
            // instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
