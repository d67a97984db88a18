/*
 * Supplies the five onboarding screens to the ViewPager. Each position maps to a page type, and a
 * new page is built whenever a position is instantiated. The page's view is both added to the
 * container and returned as the key object, so the identity check and removal both work on that
 * view.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class OnboardingPagerAdapter extends PagerAdapter {

    class PageType {
        static final int BEGIN = 0;
        static final int REAL_REGION = 1;
        static final int REAL_IP = 2;
        static final int FAKE_VPN = 3;
        static final int END = 4;
    }

    /**
     * Each entry equals its own index, and instantiateItem passes the position straight to
     * createPage as the type. Reordering this array alone does not reorder the pages.
     */
    private static final int[] pageTypes = new int[]{PageType.BEGIN,
            PageType.REAL_REGION,
            PageType.REAL_IP,
            PageType.FAKE_VPN,
            PageType.END};
    private final Context context;

    OnboardingPagerAdapter(final Context context) {
        this.context = context;
    }

    private BaseOnboardingPage createPage(final int type) {
        BaseOnboardingPage page = null;
        switch (type) {
            case PageType.BEGIN:
                page = new BeginOnboardingPage(context);
                break;
            case PageType.REAL_REGION:
                page = new RegionOnboardingPage(context);
                break;
            case PageType.REAL_IP:
                page = new IpAddressOnboardingPage(context);
                break;
            case PageType.FAKE_VPN:
                page = new OnboardingDemoView(context);
                break;
            case PageType.END:
                page = new SocialFollowView(context);
                break;
            default:
        }

        return page;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The key object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageTypes.length;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Pages are not cached: scrolling back rebuilds a page and reruns its constructor setup.
        final BaseOnboardingPage page = createPage(position);
        final View view = page.getView();
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
