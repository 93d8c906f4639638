/*
 * Binds one case entry in a MultiType list to the item_case_inst layout: text fields, a round
 * designer avatar, a banner of reference images and a tap area that opens the designer's home
 * page. onCreateViewHolder inflates the row, and CaseHolder looks up its views once.
 * onBindViewHolder fills those views on every bind and passes the image list to setBannerData. The
 * banner pages show each image's thumbnail, and a tap on a page sends the full image URLs and the
 * tapped position to PictureReference_Activity.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseInstBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.magic.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The generic arguments tie this binder to CaseInstBean.RsBean entries, so a MultiType adapter
 * sends items of that class here, each held in a CaseHolder.
 */
public class CaseInstItemViewBinder extends ItemViewBinder<CaseInstBean.RsBean, CaseInstItemViewBinder.CaseHolder> {
    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's root params are resolved against it.
        View view = inflater.inflate(R.layout.item_case_inst, parent, false);
        return new CaseHolder(view);
    }

    /**
     * Builds two lists from the same source: the banner adapter loads each page's thumbnail from
     * imageUrls, and urls collects the full image URLs for the picture viewer. A null list returns
     * at once and leaves the banner as it was.
     */
    public void setBannerData(XBanner mBannerView, List<CaseInstBean.RsBean.ReferImgsBean> imageUrls) {
        if (imageUrls == null) {
            return;
        }

        final ArrayList<String> urls = new ArrayList<>();

        // One empty string is added per image, so this third list has the same length as
        // imageUrls; three images give ["", "", ""].
        List<String> imags = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            imags.add("");
            urls.add(imageUrls.get(i).getImgUrl());
        }

        mBannerView.setData(R.layout.layout_banner_imageview, imageUrls, imags);
        // A new adapter is set on every bind, and position indexes imageUrls, the same list that
        // was passed to setData.
        mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                Glide.with(mBannerView.getContext())
                        .load(imageUrls.get(position).getThumbnailImg())
                        .into(imageView);
            }
        });

        // The final urls list is captured here and the listener is replaced on each bind, so a tap
        // uses the entry bound most recently. Tapping page 2 of three sends position 2 together
        // with all three URLs.
        mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class)
                        .putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", urls));
            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseInstBean.RsBean item) {
        // Text fields are set when non-empty and cleared otherwise, so a recycled holder does not
        // keep the previous item's text.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.title.setText(item.getTitle());
            } else {
                holder.title.setText("");
            }

            if (!TextUtils.isEmpty(item.getType())) {
                holder.mTvType.setText("类型: " + item.getType());
            } else {
                holder.mTvType.setText("");
            }

            if (!TextUtils.isEmpty(item.getPublishTime())) {
                // publishTime is read as whole seconds and scaled to milliseconds before
                // formatting, so "1500000000" becomes 1500000000000 ms.
                String mPvTime = TimeUtil.getStringByFormat(Long.valueOf(item.getPublishTime()) * 1000, "yyyy-MM-dd HH:mm:ss");
                holder.mTvDate.setText(mPvTime);
            } else {
                holder.mTvDate.setText("");
            }

            if (!TextUtils.isEmpty(item.getMarket())) {
                holder.mTvMarket.setText(item.getMarket());
            } else {
                holder.mTvMarket.setText("");
            }

            if (!TextUtils.isEmpty(item.getReference())) {
                holder.mTvReference.setText(item.getReference());
            } else {
                holder.mTvReference.setText("");
            }

            if (!TextUtils.isEmpty(item.getThemeOrigin())) {
                holder.mTvThemeOrigin.setText(item.getThemeOrigin());
            } else {
                holder.mTvThemeOrigin.setText("");
            }
            // The avatar goes through the application's shared image loader with a
            // RoundedBitmapDisplayer of radius 90. An empty URL clears the drawable, so a recycled
            // row shows no old avatar.
            if (!TextUtils.isEmpty(item.getAvatar()))
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getAvatar(), holder.mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            else
                holder.mIvAvatar.setImageDrawable(null);

            if (!TextUtils.isEmpty(item.getDesignName())) {
                holder.mTvUserName.setText(item.getDesignName());
            } else {
                holder.mTvUserName.setText("");
            }

            if (!TextUtils.isEmpty(item.getArea())) {
                holder.mTvArea.setText(item.getArea());
            } else {
                holder.mTvArea.setText("");
            }

            // Visibility depends only on the null check, so a non-null list, even an empty one,
            // shows the banner and rebuilds it.
            if (item.getReferImgs() != null) {
                holder.mBanner.setVisibility(View.VISIBLE);
                setBannerData(holder.mBanner, item.getReferImgs());
            } else {
                holder.mBanner.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this item, so a tap opens the
            // home page of the designer shown in the row. The id becomes a string by appending an
            // empty string.
            holder.mLayoutDesigner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DesignerHomePageActivity.newInstance(v.getContext(), item.getDesignId() + "");
                }
            });
        }
    }


    /**
     * Caches the row's views, looked up once when the holder is created, so binding needs no
     * further findViewById calls.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView mTvType;
        TextView mTvDate;
        TextView mTvMarket;
        TextView mTvReference;
        TextView mTvThemeOrigin;
        ImageView mIvAvatar;
        TextView mTvUserName;
        TextView mTvArea;
        XBanner mBanner;
        RelativeLayout mLayoutDesigner;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tiitle_text);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMarket = itemView.findViewById(R.id.tv_market);
            mTvReference = itemView.findViewById(R.id.tv_reference);
            mTvThemeOrigin = itemView.findViewById(R.id.tv_themeOrigin);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvUserName = itemView.findViewById(R.id.tv_userName);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mBanner = itemView.findViewById(R.id.xbanner);
            mLayoutDesigner = itemView.findViewById(R.id.layot_designer);
        }
    }
}
