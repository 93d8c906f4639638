/*
 * Backs a grid of picked pictures held as path or URL strings, with a sentinel string kept at the
 * end that renders as an add tile. Each mutator (removeItem, addItem, addItems) edits mItems, runs
 * checkItemsRule to add or drop the sentinel against MAX_ITEM_COUNT, then refreshes the whole
 * list. Binding decides per position between the add tile, which asks the hosting activity to pick
 * more pictures, and a picture with a delete icon; tapping a picture opens a viewer with the
 * sentinel-free list.
 */
package com.fenronia.csjt.widget.dragpictures.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.dragpictures.helper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:图片列表适配器，末尾带“+”添加占位
 *
 */
public class DragGalleryAdapter extends RecyclerView.Adapter<DragGalleryAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Sentinel entry for the add tile; getPureData, getParcelData and getPureCount leave it out.
     */
    private final String ADD_PIC_PLACE_HOLDER = "ADD_PIC_PLACE_HOLDER";
    private final List<String> mItems = new ArrayList<>();

    /**
     * Static, so setMaxItemCount changes the limit for every adapter instance at once.
     */
    public static int MAX_ITEM_COUNT = 9;

    private float publish_img_width = 69f;


    private OnDeleteListener mOnDeleteListener;


    public DragGalleryAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts with only the add tile, so an empty gallery still shows one cell.
        mItems.add(ADD_PIC_PLACE_HOLDER);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_gallery, parent, false);
        return new ItemViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final boolean itemForAddPic = isItemForAddPic(mItems, position);
        holder.actionImageView.getActionView().setVisibility(itemForAddPic ? View.GONE : View.VISIBLE);
        if (itemForAddPic) {//添加的图片 不必显示删除按钮
            holder.actionImageView.getContentView().setImageResource(R.mipmap.ic_publish_add);
            holder.actionImageView.getContentView().setOnClickListener(new OnAddPicClickListener());
            // Clears any touch listener the reused holder may still carry.
            holder.actionImageView.getContentView().setOnTouchListener(null);
        } else {
            //显示图片
            String item = mItems.get(position);
            if (item.length() >= 4 && item.substring(0, 4).equals("http")) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item, holder.actionImageView.getContentView(),
                        SampleApplicationLike.getApplicationLike().getOptions());
            } else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + item, holder.actionImageView.getContentView(),
                        SampleApplicationLike.getApplicationLike().getOptions());
            }

            //图片点击事件
            holder.actionImageView.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position doubles as an index into the sentinel-free list because the
                    // mutators keep the sentinel last.
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", getParcelData()));
                }
            });
            //删除点击事件
            holder.actionImageView.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; removeItem refreshes every row, so
                    // each holder is rebound with its new position.
                    removeItem(position);
                }
            });
        }
    }

    /**
     * 返回本地集合
     *
     * @return
     */
    public List<String> getData() {
        // Returns the live list, sentinel included; edits made through it skip checkItemsRule and
        // do not refresh the view.
        return mItems;
    }

    /**
     * 返回本地集合 去掉占位的图片
     *
     * @return
     */
    public List<String> getPureData() {
        List<String> pureList = new ArrayList<>();
        pureList.addAll(mItems);
        if (pureList.contains(ADD_PIC_PLACE_HOLDER)) {
            pureList.remove(ADD_PIC_PLACE_HOLDER);
        }
        return pureList;
    }

    /**
     * Same content as getPureData, but typed ArrayList so it can go into an Intent extra.
     */
    public ArrayList<String> getParcelData() {
        ArrayList<String> pureList = new ArrayList<>();
        pureList.addAll(mItems);
        if (pureList.contains(ADD_PIC_PLACE_HOLDER)) {
            pureList.remove(ADD_PIC_PLACE_HOLDER);
        }
        return pureList;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 删除指定位置的item
     *
     * @param position
     */
    public void removeItem(int position) {
        mItems.remove(position);
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 在占位“+”之前添加一个item
     *
     * @param url
     */
    public void addItem(String url) {
        if (mItems.contains(ADD_PIC_PLACE_HOLDER)) {
            // Inserts just before the sentinel. When the gallery is full the sentinel is gone, so
            // the url is not added.
            mItems.add(mItems.size() - 1, url);
        }
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 在集合中添加一个列表
     *
     * @param list
     */
    public void addItems(List<String> list) {
        if (mItems.contains(ADD_PIC_PLACE_HOLDER)) {
            // The sentinel is removed, the list appended and the sentinel put back at the end;
            // with limit 9 and 3 pictures, adding 6 gives 10 entries, so checkItemsRule then drops
            // the sentinel.
            mItems.remove(ADD_PIC_PLACE_HOLDER);
            mItems.addAll(list);
            mItems.add(ADD_PIC_PLACE_HOLDER);
        }
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 验证里边有没有“+”的存在 如果集合中没有+添加占位并到集合的末位 集合超过最大数量则移除占位
     *
     * @param list
     */
    private void checkItemsRule(List<String> list) {
        // Size counts the sentinel too. With limit 9, eight pictures plus the sentinel make 9
        // entries and keep the add tile; deleting one of nine pictures leaves 8 entries without
        // it, so it is appended again.
        if (list.size() < MAX_ITEM_COUNT && !list.contains(ADD_PIC_PLACE_HOLDER)) {
            list.add(ADD_PIC_PLACE_HOLDER);
        } else if (list.size() > MAX_ITEM_COUNT && list.contains(ADD_PIC_PLACE_HOLDER)) {
            list.remove(ADD_PIC_PLACE_HOLDER);
        }
    }

    /**
     * 返回去掉占位“+”后的图片数量
     *
     * @return 去掉占位ADD 返回的数量
     */
    public int getPureCount() {
        if (mItems == null || mItems.isEmpty())
            return 0;
        // Subtracts one only when the sentinel is present.
        return mItems.contains(ADD_PIC_PLACE_HOLDER) ? mItems.size() - 1 : mItems.size();
    }

    /**
     * 验证指定item是不是图片添加位的item，则返回true
     *
     * @param position
     * @return
     */
    private boolean isItemForAddPic(List<String> list, int position) {
        // A position past the end counts as a picture cell instead of failing.
        if (list != null && !list.isEmpty() && list.size() > position) {
            return TextUtils.equals(list.get(position), ADD_PIC_PLACE_HOLDER);
        }
        return false;
    }

    /**
     * 替换指定位置的item
     *
     * @param position
     * @param url
     */
    public void relpaceItem(int position, String url) {
        // Replaces in place without running checkItemsRule and refreshes only that row.
        mItems.set(position, url);
        notifyItemChanged(position);
    }

    public void setMaxItemCount(int maxItemCount) {
        MAX_ITEM_COUNT = maxItemCount;
    }

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    /**
     * "+"点击时回调
     */
    private class OnAddPicClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Asks for the free slots, MAX_ITEM_COUNT minus current pictures, e.g. 9 − 3 = 6; with
            // any other host context the tap does nothing.
            if (mContext instanceof SignUpDemandActivity) {
                ((SignUpDemandActivity) mContext).choosePictures(MAX_ITEM_COUNT - getPureCount());
            } else if (mContext instanceof CopyRightActivity) {
                ((CopyRightActivity) mContext).choosePictures(MAX_ITEM_COUNT - getPureCount());
            }
        }
    }

    /**
     * 删除图片的监听器
     */
    public interface OnDeleteListener {
        void onDelete(int position, int deletedItemPureCount);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public final ActionImageView actionImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            actionImageView = itemView.findViewById(R.id.aiv_pic);
            ViewGroup.LayoutParams layoutParams = actionImageView.getLayoutParams();
            // Fits four cells per row after 22dp of side space and three 14dp gaps: a 1080px
            // screen at 3x density gives (1080 − 66 − 126) / 4 = 222px, and the height copies the
            // width.
            layoutParams.width = (DimenUtil.getScreenWidth() - DimenUtil.dip2px(22f) - DimenUtil.dip2px(14f) * 3) / 4;
            layoutParams.height = layoutParams.width;
        }


        /**
         * Both drag hooks are empty, so selecting or releasing a cell changes nothing visually.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }
}
