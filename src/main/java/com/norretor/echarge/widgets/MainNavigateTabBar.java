/*
 * Builds the bottom tab strip of the main screen and switches the fragment shown in a container
 * view. Each addTab inflates a tab view, links it to a ViewHolder with the tab's index, fragment
 * class and resources, and selects it if its index matches selectedIndex. select runs one
 * transaction that adds the chosen tab's fragment on first use, shows it if it already exists, and
 * hides the others. Because tags are tab titles, titles must be unique. onRestoreInstanceState
 * must be called before the tabs are added for the saved tab to be the one selected. The context
 * must be a FragmentActivity.
 */
package com.norretor.echarge.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretor.echarge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab strip of the main screen. Each tab owns one fragment, created from its class when the
 * tab is first shown and added to the container (attribute containerId) under the tab title as
 * its tag. Only the selected tab's fragment is visible.
 */
public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * Bundle key under which the selected index is saved and restored.
     */
    private static final String KEY_SELECTED_TAB = "MainNavigateTabBar.selectedTab";

    /**
     * ARGB title colours for the selected and unselected states.
     */
    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_NORMAL = 0xFF888888;

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public static class TabParam {
        int iconRes;
        int selectedIconRes;
        String title;

        public TabParam(int iconRes, int selectedIconRes, String title) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }

    public static class ViewHolder {
        int tabIndex;
        Class<? extends Fragment> fragmentClass;
        TabParam param;
        Fragment fragment;
        ImageView imvTabIcon;
        TextView txvTabTitle;

        public int getTabIndex() {
            return tabIndex;
        }
    }

    private final int containerId;
    private final List<ViewHolder> tabs = new ArrayList<>();
    private int selectedIndex = 0;
    private OnTabSelectedListener listener;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainNavigateTabBar);
        // Without the containerId attribute this is 0, which is not a valid view id for adding
        // fragments.
        containerId = a.getResourceId(R.styleable.MainNavigateTabBar_containerId, 0);
        a.recycle();
    }

    /**
     * Tabs are indexed in the order they are added. A fragment restored by the FragmentManager is
     * found again by its tag and reused.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        ViewHolder holder = new ViewHolder();
        // The index is the count of tabs before this one, so the first tab is 0.
        holder.tabIndex = tabs.size();
        holder.fragmentClass = fragmentClass;
        holder.param = param;
        // After a recreation the FragmentManager may already hold this tab's fragment under its
        // title tag; reusing it avoids adding a second copy.
        holder.fragment = getFragmentManager().findFragmentByTag(param.title);

        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_tab, this, false);
        holder.imvTabIcon = tabView.findViewById(R.id.imvTabIcon);
        holder.txvTabTitle = tabView.findViewById(R.id.txvTabTitle);
        holder.txvTabTitle.setText(param.title);
        // The tag lets onClick get back from the tapped view to its holder.
        tabView.setTag(holder);
        tabView.setOnClickListener(this);
        addView(tabView);
        tabs.add(holder);

        // Only tabs added so far are covered by this select, so the hide pass skips tabs added
        // later.
        if (holder.tabIndex == selectedIndex) {
            select(holder);
        } else {
            showTabStyle(holder, false);
        }
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED_TAB, selectedIndex);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(KEY_SELECTED_TAB, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab view carries its holder as its tag, set in addTab.
        ViewHolder holder = (ViewHolder) v.getTag();
        select(holder);
        if (listener != null) {
            listener.onTabSelected(holder);
        }
    }

    private void select(ViewHolder selected) {
        selectedIndex = selected.tabIndex;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (ViewHolder holder : tabs) {
            boolean isSelected = holder == selected;
            showTabStyle(holder, isSelected);
            // Three cases: the selected tab with no fragment yet gets one created and added; the
            // selected tab with a fragment is shown; other tabs are hidden if they have a
            // fragment.
            if (isSelected && holder.fragment == null) {
                holder.fragment = Fragment.instantiate(getContext(), holder.fragmentClass.getName());
                transaction.add(containerId, holder.fragment, holder.param.title);
            } else if (isSelected) {
                transaction.show(holder.fragment);
            } else if (holder.fragment != null) {
                transaction.hide(holder.fragment);
            }
        }
        // commit is asynchronous; committing after the activity has saved its state throws
        // IllegalStateException.
        transaction.commit();
    }

    private void showTabStyle(ViewHolder holder, boolean isSelected) {
        holder.imvTabIcon.setImageResource(isSelected ? holder.param.selectedIconRes : holder.param.iconRes);
        holder.txvTabTitle.setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private FragmentManager getFragmentManager() {
        // The cast fails if the view is hosted in a context that is not a FragmentActivity.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }
}
