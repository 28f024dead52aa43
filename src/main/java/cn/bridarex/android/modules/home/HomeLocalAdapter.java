/*
 * Supplies a ViewPager with banner pages, each an inflated layout whose image shows one of three
 * bundled drawables. The page count comes from the drawable array, not from the banner list passed
 * to the constructor, so the pager has three pages. Each page view is returned as its own key
 * object, which isViewFromObject relies on.
 */
package cn.bridarex.android.modules.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bridarex.android.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class HomeLocalAdapter extends PagerAdapter {

    /**
     * Indexed by page position; positions 0 to 2 select the matching drawable.
     */
    private int backimage[] = new int[]{R.drawable.icon_banner1, R.drawable.icon_banner2, R.drawable.icon_banner3};
    private Queue<ImageView> views = new LinkedList<>();
    private Context context;
    private List<HomeDaily.Banner> banners;

    public HomeLocalAdapter(Context context, List<HomeDaily.Banner> banner) {
        this.context = context;
        this.banners = banner;
    }

    @Override
    public int getCount() {
        return backimage == null ? 0 : backimage.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the addView below attaches it to the pager.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner_list, null);
        // Any failure while setting the image or adding the page is swallowed, and the view is
        // still returned as the key.
        try {
            ((ImageView) view.findViewById(R.id.tv_dialog_home_banner_list)).setBackgroundResource(backimage[position]);
            container.addView(view);
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The cast, queueing and removal share one catch, so an exception at any step silently
            // skips the rest.
            ImageView view = (ImageView) object;
            views.add(view);
            container.removeView(view);
        } catch (Exception e) {

        }
    }
}
