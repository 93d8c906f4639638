/*
 * Shows a bottom sheet where the user picks service categories on two levels: top-level parents
 * and the child entries under each. Before showing, it parses the stored basic-info JSON into a
 * flat category list and nests each entry under its level-1 parent. Children found in the caller's
 * chosen list are marked selected. The nested list, the preselected parent ids and a map of chosen
 * children go to ChooseServiceTypeAdapter. Pressing confirm reads the selection back from the
 * adapter and passes it to OnSelectedServiceListener.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.ChooseServiceTypeAdapter;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.utils.AppUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:需求所选分类，两次选择对话框。
 */
public class ChooseServiceTypeDialog extends BottomBaseDialog<ChooseCouponsTypeDialog> implements View.OnClickListener {
    private OnSelectedServiceListener onSelectedServiceListener;
    private TextView tvTitle;
    private RecyclerView rvService;
    /**
     * Replaced wholesale by the parsed list on every setUiBeforShow call and read only inside that
     * method.
     */
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList = new ArrayList<>();
    /**
     * The adapter is built over this very list object, so it is refilled in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> mRecyclerData = new ArrayList<>();
    private ChooseServiceTypeAdapter chooseServiceTypeAdapter;
    /**
     * Children preselected through showDialog; it starts empty, so without preselection every
     * child keeps the selected flag stored in the basic info.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList = new ArrayList<>();
    /**
     * Stays null until showDialog receives two non-empty lists, and is handed to the adapter as
     * is.
     */
    private ArrayList<Integer> parentList;//默认选中的父类id数组

    public ChooseServiceTypeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_choose_service_type, null);
        tvTitle = view.findViewById(R.id.tv_title);
        rvService = view.findViewById(R.id.rv_service);
        // Both buttons are routed to onClick below.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(layoutManager);
        chooseServiceTypeAdapter = new ChooseServiceTypeAdapter(mRecyclerData);
        rvService.setAdapter(chooseServiceTypeAdapter);

        // Gson returns null for null or empty JSON, and getRs() is dereferenced without a check,
        // so stored basic info with an rs section is required here.
        String basicInfo = AppUtils.getBasicInfo(mContext);
        BasicInfo_Bean serviceBean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        serviceAllList = serviceBean.getRs().getServiceAllList();
        // When the category list is absent, the adapter keeps its empty list and nothing is shown.
        if (serviceAllList != null) {
            // Maps each chosen child's kwid to the chosen entry; if two chosen entries share a
            // kwid, the later one wins.
            Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childMaps = new HashMap<>();
            if (null != chooseList && chooseList.size() > 0) {
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean serviceBeanItem : chooseList) {
                    childMaps.put(serviceBeanItem.getKwid(), serviceBeanItem);
                }
            }

            // Builds the nested tree before the shared list is swapped, so the adapter only ever
            // sees a complete tree.
            List<IndustryServiceBean.RsBean.ServiceBean> list = initData(serviceAllList, chooseList);
            mRecyclerData.clear();
            mRecyclerData.addAll(list);
            if (chooseServiceTypeAdapter != null) {
                chooseServiceTypeAdapter.setChildSelectMaps(parentList, childMaps, null);
                chooseServiceTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the tree in two passes: first every level-1 entry becomes a parent, then for each
     * parent the whole flat list is scanned for entries whose parentID equals its id, so the cost
     * is parents times entries. Example: entries {ID 10, lvl 1}, {ID 11, parent 10} and {ID 12,
     * parent 10} give one parent 10 with children 11 and 12.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> initData(List<BasicInfo_Bean.RsBean.ServiceTypeBean> list, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList) {

        List<IndustryServiceBean.RsBean.ServiceBean> serviceBeanList = new ArrayList<>();
        //设置父级分类
        for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceTypeBean : list) {
            if (serviceTypeBean.getLvl() == 1) {
                IndustryServiceBean.RsBean.ServiceBean serviceBean = new IndustryServiceBean.RsBean.ServiceBean();
                serviceBean.setPkwid(serviceTypeBean.getID());
                serviceBean.setParentId(serviceTypeBean.getParentID());
                serviceBean.setPtitle(serviceTypeBean.getTitle());
                serviceBean.setSelected(serviceTypeBean.isSelected());
                serviceBeanList.add(serviceBean);
            }
        }

        for (IndustryServiceBean.RsBean.ServiceBean serviceBean : serviceBeanList) {
            ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> homeLabelBeanList = new ArrayList<>();
            int pkwid = serviceBean.getPkwid();
            //设置子分类
            for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceTypeBean : list) {
                // Matching is by parentID alone, whatever the entry's level, so an entry whose
                // parent is not level 1 never appears.
                if (serviceTypeBean.getParentID() == pkwid) {
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean homeLabelBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                    homeLabelBean.setKwid(serviceTypeBean.getID());
                    homeLabelBean.setParentId(serviceTypeBean.getParentID());
                    homeLabelBean.setTitle(serviceTypeBean.getTitle());
                    // A special value of 1 turns showStatus on, and any other value turns it off.
                    homeLabelBean.setShowStatus(serviceTypeBean.getSpecial() == 1);
                    homeLabelBean.setSelected(serviceTypeBean.isSelected());
                    // The first chosen entry with the same kwid replaces the stored selected flag;
                    // children with no match keep the flag from the basic info.
                    if (chooseList != null && chooseList.size() > 0) {
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean choose : chooseList) {
                            if (homeLabelBean.getKwid() == choose.getKwid()) {
                                homeLabelBean.setSelected(choose.isSelected());
                                break;
                            }
                        }
                    }

                    homeLabelBeanList.add(homeLabelBean);
                }
            }
            serviceBean.setServices(homeLabelBeanList);
        }
        return serviceBeanList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure://点击确认
                // The result comes from the adapter's current state, not from chooseList or
                // parentList.
                ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> selectData = chooseServiceTypeAdapter.getChildSelectData();
                ArrayList<Integer> parentIdList = chooseServiceTypeAdapter.getSelectedParentIdList();
                // dismiss is called inside this check, so without a listener the confirm button
                // leaves the dialog open.
                if (onSelectedServiceListener != null) {
                    onSelectedServiceListener.onSelected(selectData, parentIdList);
                    dismiss();
                }
                break;
        }
    }

    /**
     * tvTitle is assigned in onCreateView, so this is meant to run once the view exists; a null or
     * empty title keeps the layout's text.
     */
    public void setTvTitle(String title){
        //设置对话框标题
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    /**
     * 显示对话框，带选中的参数
     *
     * @param parentList 父类id的数组,控制选中的父布局
     * @param chooseList 子类的选中项，控制子布局是否选中。
     */
    public void showDialog(ArrayList<Integer> parentList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList) {
        show();
        // Both lists must be non-null and non-empty; otherwise the fields keep their previous
        // values (initially parentList null and chooseList empty).
        if (parentList != null && parentList.size() != 0 && chooseList != null && chooseList.size() != 0) {
            this.parentList = parentList;
            this.chooseList = chooseList;
        }
    }

    /**
     * 当前activity中有已选择的子类，需要怎么设置选中项数据。
     *
     * @param selectedParentIdList 默认选中的父类id数组
     * @param childSelectMaps      默认选中的子类数据数组
     */
    private void setChildSelectMaps(ArrayList<Integer> selectedParentIdList, Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childSelectMaps) {
        // Does nothing before setUiBeforShow has created the adapter.
        if (chooseServiceTypeAdapter != null) {
            chooseServiceTypeAdapter.setChildSelectMaps(selectedParentIdList, childSelectMaps, null);
        }
    }

    public interface OnSelectedServiceListener {
        /**
         * Receives the adapter's selected children and the list of selected parent ids.
         */
        void onSelected(ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> parentSelect, ArrayList<Integer> selectedParentIdList);
    }

    public void setOnSelectedServiceListener(OnSelectedServiceListener onSelectedServiceListener) {
        this.onSelectedServiceListener = onSelectedServiceListener;
    }
}
