package com.zq.caraunt.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.enums.ZQFragmentEnum;
import com.zq.caraunt.interfaces.IFragmentUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host: shows one tab fragment at a time in the layout's R.id.layout_content container.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /** Tags of the tabs that are kept (hidden, then shown again) rather than rebuilt. */
    private final List<String> cachedTabs = new ArrayList<String>();
    private Fragment current;

    /**
     * Records which tab tags are cached: the given tags when the host type's cache flag is on
     * (ZQConfig.IsCacheIndexTabs / IsCacheCompanyTabs), none otherwise.
     */
    public void InitFragment(ZQFragmentEnum type, List<String> tabFragments, IFragmentUpdate update) {
        cachedTabs.clear();
        boolean cache = type == ZQFragmentEnum.IndexFragment
                ? ZQConfig.IsCacheIndexTabs : ZQConfig.IsCacheCompanyTabs;
        if (cache && tabFragments != null) {
            cachedTabs.addAll(tabFragments);
        }
    }

    /**
     * Shows the fragment under the tag. A cached tab already added is shown again and the given
     * instance dropped; the tab shown before is hidden if cached, otherwise removed.
     */
    public void TurnTabFragment(String tag, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment target = cachedTabs.contains(tag) ? fm.findFragmentByTag(tag) : null;
        if (target != null && target == current) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (current != null) {
            if (cachedTabs.contains(current.getTag())) {
                ft.hide(current);
            } else {
                ft.remove(current);
            }
        }
        if (target != null) {
            ft.show(target);
        } else {
            target = fragment;
            ft.add(R.id.layout_content, target, tag);
        }
        current = target;
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The drawable with its bounds set to its own size, as setCompoundDrawables needs.
     */
    public Drawable getDrawableByUser(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
