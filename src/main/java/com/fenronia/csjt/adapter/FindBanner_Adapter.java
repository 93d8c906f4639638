/*
 * Feeds banner beans to a ViewPager. It builds one ImageView per page when the pager asks for it
 * and removes the view when the pager drops that page. Images load through the application's
 * shared loader. Because getItemPosition always returns POSITION_NONE, setBannerList followed by
 * notifyDataSetChanged rebuilds every page.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.FindBanner_Bean;

import java.util.List;

/**
 * Banner pages of the discovery tab: one image per banner. A banner whose link is a web address
 * opens that page in the app's web screen when tapped.
 */
public class FindBanner_Adapter extends PagerAdapter {

    private final Context context;
    /**
     * May be null; getCount then reports no pages.
     */
    private List<FindBanner_Bean.RsBean> bannerList;

    public FindBanner_Adapter(Context context, List<FindBanner_Bean.RsBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    /** Replaces the banners; call notifyDataSetChanged afterwards. */
    public void setBannerList(List<FindBanner_Bean.RsBean> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity matches
        // them.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged, so new banners show at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click listener below captures this page's banner.
        final FindBanner_Bean.RsBean banner = bannerList.get(position);
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = banner.getLinkUrl();
                // Only links starting with "http" open, which covers both http and https
                // addresses. A null link or any other link makes the tap do nothing.
                if (link != null && link.startsWith("http")) {
                    // The same link is passed as both the url and the suffix extras.
                    context.startActivity(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", banner.getBannerName())
                            .putExtra("url", link)
                            .putExtra("suffix", link));
                }
            }
        });
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(banner.getImgUrl(), imageView,
                SampleApplicationLike.getApplicationLike().getOptions());
        // The pager expects the page to be added to the container here; the same view is returned
        // as its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem when the pager drops the page.
        container.removeView((View) object);
    }
}
