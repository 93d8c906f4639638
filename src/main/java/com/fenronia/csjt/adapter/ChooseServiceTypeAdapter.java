/*
 * Shows service groups, each as a title over a three-column grid of child services, and tracks
 * which children the user picks. The outer adapter builds a fresh inner adapter per group, and the
 * inner adapter's tap handler writes into the outer adapter's shared maps and parent-id list.
 * Callers seed prior picks with setChildSelectMaps, then read the results back through the
 * getters. Picks made in this session also go into a second map, capped at 10 entries.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseServiceTypeAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean, CustomerViewHold> {

    /**
     * Parent ids of picked children, one entry per pick, so an id can appear more than once when
     * several children of one group are picked.
     */
    private ArrayList<Integer> parentSelectList = new ArrayList<>();
    /**
     * All picked children keyed by kwid, which is also what the inner adapter checks to draw a
     * chip as picked.
     */
    private Map<Integer,IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childSelectMaps = new HashMap<>();
    /**
     * 单次添加该类的服务数据
     */
    private Map<Integer,IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceSelectMaps = new HashMap<>();

    public ChooseServiceTypeAdapter(List<IndustryServiceBean.RsBean.ServiceBean> data) {
        super(R.layout.item_expand_service_group, data);

    }

    /**
     * Stores the caller's collections by reference, so later taps change the caller's list and
     * maps too. Nothing is stored if the parent list or child map is null or empty. The once-map
     * is taken only when it is non-empty; otherwise the adapter's own empty map stays.
     */
    public void setChildSelectMaps(ArrayList<Integer> listParent, Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> map, Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceMaps) {
        if (listParent == null || listParent.size() == 0 || map == null || map.size() == 0)
            return;
        parentSelectList = listParent;
        childSelectMaps = map;
        if (onceMaps == null || onceMaps.size() <= 0) return;
        onceSelectMaps = onceMaps;
    }

    @Override
    protected void convert(CustomerViewHold holder, IndustryServiceBean.RsBean.ServiceBean serviceBean) {
        // Adds a full-width colon after the group title.
        holder.setText(R.id.tv_parent_title, serviceBean.getPtitle() + "：");
        RecyclerView rvChildService = holder.getView(R.id.rv_child_service);
        // A group with no services hides its grid instead of showing an empty one.
        if (serviceBean.getServices().size() == 0) {
            rvChildService.setVisibility(View.GONE);
        } else {
            rvChildService.setVisibility(View.VISIBLE);
            rvChildService.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new inner adapter is built on every bind; because it is an inner class, all groups
            // share this adapter's selection maps.
            rvChildService.setAdapter(new ChildServiceTypeAdapter(serviceBean.getServices()));
            // Keeps the nested grid from taking focus inside the outer list.
            rvChildService.setFocusableInTouchMode(false);
            rvChildService.setFocusable(false);
        }
    }

    /**
     * 获取单次添加的服务
     *
     * @return ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
     */
    public ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> getOnceSelectData() {
        ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> listService = new ArrayList<>();
        if (onceSelectMaps.isEmpty())
            return listService;
        List<Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>> list = new ArrayList<>(onceSelectMaps.entrySet());

        // Orders by parentId, then sort, then kwid, all ascending. For example, parentIds 2 and 5
        // give -3, which maps to -1, so the entry with parent 2 comes first.
        Collections.sort(list, new Comparator<Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>>() {
            public int compare(Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o1, Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o2) {
                int i = o1.getValue().getParentId() - o2.getValue().getParentId();
                if (i > 0) {
                    return 1;
                }else if (i == 0){
                    int du = o1.getValue().getSort() - o2.getValue().getSort();
                    if (du > 0){
                        return 1;
                    }else if (du == 0){
                        return o1.getValue().getKwid() - o2.getValue().getKwid();
                    }
                }
                // Reached when either difference is negative.
                return -1;
            }
        });

        for (Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mapping : list) {
            listService.add(mapping.getValue());
        }
        return listService;
    }

    /**
     * 获取所有选取的子类
     *
     * @return ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
     */
    public ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> getChildSelectData() {
        ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> listService = new ArrayList<>();
        if (childSelectMaps.isEmpty())
            return listService;
        List<Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>> list = new ArrayList<>(childSelectMaps.entrySet());

        // Orders by kwid only. For example, kwids 40, 12 and 33 come out as 12, 33, 40.
        Collections.sort(list, new Comparator<Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>>() {
            public int compare(Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o1, Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o2) {
                return   (o1.getValue().getKwid()-o2.getValue().getKwid());
            }
        });

        for (Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mapping : list) {
            listService.add(mapping.getValue());
        }
        return listService;
    }


    /**
     * 获取所有选中的父类
     *
     * @return ArrayList<Integer>
     */
    public ArrayList<Integer> getSelectedParentIdList() {
        // Returns the live list, not a copy.
        return parentSelectList;
    }

    /**
     * 子布局 的 adapter
     */
    public class ChildServiceTypeAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

        private ChildServiceTypeAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
            super(R.layout.item_expand_service_child, data);
        }

        @Override
        protected void convert(CustomerViewHold childHolder, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childService) {
            // Each chip has three looks: grey and disabled if the bean is already marked selected,
            // green if picked here (kwid in childSelectMaps), and plain otherwise.
            TextView tvChildName = childHolder.getView(R.id.tv_child_name);
            tvChildName.setText(childService.getTitle());
            if (childService.isSelected()) {
                tvChildName.setTextColor(Color.parseColor("#999999"));
                tvChildName.setBackgroundResource(R.drawable.shape_solid_corner_gray4);
                // A disabled view does not run its click listener, so already-selected services
                // cannot be toggled.
                tvChildName.setEnabled(false);
            } else if (!childService.isSelected() && childSelectMaps.containsKey(childService.getKwid())) {
                tvChildName.setTextColor(Color.parseColor("#01AF63"));
                tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
                tvChildName.setEnabled(true);
            } else {
                tvChildName.setTextColor(Color.parseColor("#333333"));
                tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
                tvChildName.setEnabled(true);
            }
            tvChildName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a picked chip always removes it, even at the cap. A tap on an
                    // unpicked chip adds it unless 10 picks are already held in onceSelectMaps.
                    if (childSelectMaps.containsKey(childService.getKwid())) {
                        tvChildName.setTextColor(Color.parseColor("#333333"));
                        tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
                        childSelectMaps.remove(childService.getKwid());
                        onceSelectMaps.remove(childService.getKwid());
                        if (parentSelectList.contains(childService.getParentId())) {
                            // Boxed so that List.remove matches by value; an int argument would
                            // remove by index.
                            parentSelectList.remove(Integer.valueOf(childService.getParentId()));
                        }
                    } else {
                        // At 10 picks, the toast is shown and nothing changes.
                        if (onceSelectMaps.size() >= 10) {
                            ToastUtils.showBottomToast("单次添加不得超过10个服务");
                            return;
                        }
                        tvChildName.setTextColor(Color.parseColor("#01AF63"));
                        tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
                        childSelectMaps.put(childService.getKwid(), childService);
                        onceSelectMaps.put(childService.getKwid(), childService);
                        parentSelectList.add(childService.getParentId());
                    }
                    // Rebinds this group's chips so their colours match the maps.
                    ChildServiceTypeAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
