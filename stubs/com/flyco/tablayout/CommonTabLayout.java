// Stand-in for FlycoTabLayout (served only on androidx): CommonTabLayout, tabs with icons that switch fragments in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Keeps the tab entities, their fragments and the current index. setTabData builds one
 * icon-and-title tab per entity and adds every fragment hidden; setCurrentTab, or a click on
 * another tab, shows that tab's fragment alone and recolours the tabs. The AttributeSet goes only
 * to FrameLayout, unlike FlycoTabLayout, which reads its tl_ attributes (indicator style, heights,
 * text sizes) from XML. Only the colours given through the setters apply here, and the indicator
 * is a fixed 2dp bar under the current tab with no animation.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint paint = new Paint();
    private int currentTab;
    private int textSelectColor = TabViews.DEFAULT_SELECT_COLOR;
    private int textUnselectColor = TabViews.DEFAULT_UNSELECT_COLOR;
    private int indicatorColor = TabViews.DEFAULT_SELECT_COLOR;
    /**
     * Starts at 0, which is fully transparent, so the 1dp underline that dispatchDraw always
     * paints cannot be seen until setUnderlineColor is called.
     */
    private int underlineColor;
    private OnTabSelectListener listener;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds every fragment to the container hidden, then shows the current one; the tabs come
     * from the entities, in the same order as the fragments.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerViewId, fragment).hide(fragment);
        }
        ft.commitAllowingStateLoss();
        showFragment(currentTab);
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(newTab(i), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the tab and shows its fragment; the listener is told only of clicks. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
        showFragment(currentTab);
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** num > 0 shows the count, num <= 0 a dot, on the tab's icon. */
    public void showMsg(int position, int num) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        TextView badge = badge(position);
        TabViews.showBadge(badge, num);
        TabViews.placeBadge(badge, TabViews.dp(getContext(), 10), TabViews.dp(getContext(), 2));
    }

    public void hideMsg(int position) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        badge(position).setVisibility(View.GONE);
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    private View newTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = TabViews.dp(context, 5);
        content.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(context);
        content.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.addView(TabViews.newBadge(context));
        tab.setOnClickListener(v -> TabViews.click(position, currentTab, () -> setCurrentTab(position), listener));
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout content = (LinearLayout) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                ((ImageView) content.getChildAt(0)).setImageResource(iconRes);
            }
            ((TextView) content.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
    }

    private void showFragment(int index) {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        ft.commitAllowingStateLoss();
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - TabViews.dp(getContext(), 1), getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            paint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), height - TabViews.dp(getContext(), 2), tab.getRight(), height, paint);
        }
    }
}
