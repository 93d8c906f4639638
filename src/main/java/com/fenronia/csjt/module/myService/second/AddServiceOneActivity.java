/*
 * Shows a two-level service picker built from the basic-info JSON and sends the user's picks on to
 * AddServiceTwoActivity. initView reads earlier parent IDs and chosen children from the launching
 * intent and parses the full service list. setAdapterData then groups that list into level-1
 * parents with their children and marks selections from chooseList. On next, the adapter's picks
 * are checked for a count of 1 to 10, children of parent 2655 are folded into one combined entry,
 * and each pick gets at least one price entry. The result comes back in onActivityResult, which
 * restores the folded children, merges the picks into chooseList and rebuilds the list.
 */
package com.fenronia.csjt.module.myService.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.ChooseServiceTypeAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddServiceOneActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.rv_service)
    RecyclerView rvService;

    /**
     * Flat list of every service type; each entry's level and parent ID decide where it sits in
     * the tree.
     */
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> mRecyclerData = new ArrayList<>();
    private ChooseServiceTypeAdapter chooseServiceTypeAdapter;
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList = new ArrayList<>();//已经选中的二级标签的集合
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceList = new ArrayList<>();// 每次选择的服务的集合
    /**
     * Children of parent 2655 taken out of the outgoing list on next, kept so onActivityResult can
     * give them the combined entry's prices and add them back.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList = new ArrayList<>();
    private ArrayList<Integer> parentList;// 上次选中的父级集合

    /**
     * Packs both lists into a nested bundle under "bundle", which initView unpacks with the same
     * keys; either list may be null.
     */
    public static void newInstance(Context conext,ArrayList<Integer> selectParentList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseServiceIst) {
        Intent intent = new Intent(conext, AddServiceOneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("parentList", selectParentList);
        bundle.putParcelableArrayList("chooseList", chooseServiceIst);
        intent.putExtra("bundle",bundle);
        conext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without it onEventMainThread receives no events.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle!=null){
                parentList=bundle.getIntegerArrayList("parentList");
                // Replaces the empty default list; if the extra is absent this can leave
                // chooseList null, which setAdapterData and initData check for.
                chooseList = bundle.getParcelableArrayList("chooseList");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(linearLayoutManager);
        // Because the adapter keeps mRecyclerData itself, later refills show up after
        // notifyDataSetChanged.
        chooseServiceTypeAdapter = new ChooseServiceTypeAdapter(mRecyclerData);
        rvService.setAdapter(chooseServiceTypeAdapter);
        Gson gson = new Gson();
        String strBasicInfo = AppUtils.getBasicInfo(context);
        // The call chain that follows assumes the parsed object and its rs are present.
        BasicInfo_Bean basicInfoBean = gson.fromJson(strBasicInfo, BasicInfo_Bean.class);
        serviceAllList = basicInfoBean.getRs().getServiceAllList();
        setAdapterData();

    }


    /**
     * 设置给子标签设置已经被选中的ID
     */
    private void setAdapterData() {
        if (serviceAllList != null) {
            // Both maps are keyed by kwid, so duplicate kwids collapse to the last item; the
            // adapter gets earlier picks and the latest returned batch separately.
            Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseSelect = new HashMap<>();//之前每次选中的包含选中的父级
            Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceSelect = new HashMap<>();//每次选中的
            if (chooseList != null && chooseList.size() > 0) {
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : chooseList) {
                    chooseSelect.put(item.getKwid(), item);
                }
            }
            if(onceList!=null&&onceList.size()>0){
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : onceList) {
                    onceSelect.put(item.getKwid(),item);
                }
            }
            // The tree is rebuilt from the full catalogue on every call, so selections come only
            // from the catalogue flags and chooseList as merged in initData.
            List<IndustryServiceBean.RsBean.ServiceBean> serviceBeanList = initData(serviceAllList, chooseList);
            mRecyclerData.clear();
            mRecyclerData.addAll(serviceBeanList);
            if (chooseServiceTypeAdapter != null) {
                chooseServiceTypeAdapter.setChildSelectMaps(parentList,chooseSelect,onceSelect);
                chooseServiceTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the tree in two passes: each level-1 type becomes a parent, then for each parent the
     * whole catalogue is scanned for types with a matching parent ID. Example: A (ID 10, level 1),
     * B (ID 11, parent 10) and C (ID 12, parent 10) give one parent 10 with children B and C. Cost
     * grows as parents times catalogue size.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> initData(List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList) {
        List<IndustryServiceBean.RsBean.ServiceBean> downList = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.ServiceTypeBean item : serviceAllList) {
            if(item.getLvl()==1){
                IndustryServiceBean.RsBean.ServiceBean serviceBean=new IndustryServiceBean.RsBean.ServiceBean();
                serviceBean.setPkwid(item.getID());
                serviceBean.setParentId(item.getParentID());
                serviceBean.setPtitle(item.getTitle());
                serviceBean.setSelected(item.isSelected());
                downList.add(serviceBean);
            }
        }
        for (IndustryServiceBean.RsBean.ServiceBean item : downList) {
            ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childList=new ArrayList<>();
            int parentId = item.getPkwid();
            for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceAllBean : serviceAllList) {
                if(parentId==serviceAllBean.getParentID()){
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childServiceBean=new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                    childServiceBean.setKwid(serviceAllBean.getID());
                    childServiceBean.setParentId(serviceAllBean.getParentID());
                    childServiceBean.setTitle(serviceAllBean.getTitle());
                    // A special value of 1 turns the show status on; any other value leaves it
                    // off.
                    childServiceBean.setShowStatus(serviceAllBean.getSpecial()==1);
                    childServiceBean.setSelected(serviceAllBean.isSelected());
                    childServiceBean.setSort(serviceAllBean.getSort());
                    // An earlier chosen entry with the same kwid overrides the catalogue's
                    // selected flag and brings its price list along; the first match ends the
                    // search.
                    if(chooseList!=null&&chooseList.size()>0){
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childItem : chooseList) {
                            if(childServiceBean.getKwid()==childItem.getKwid()){
                                childServiceBean.setSelected(childItem.isSelected());
                                childServiceBean.setServiceOfferList(childItem.getServiceOfferList());
                                break;
                            }
                        }
                    }
                    childList.add(childServiceBean);
                }
            }
            item.setServices(childList);
        }
        return downList;
    }


    @OnClick({R.id.ll_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.tv_next:
                // The local parentList shadows the field; it is sent on to the next screen, while
                // the field is set only from results.
                ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> serviceList = chooseServiceTypeAdapter.getOnceSelectData();
                ArrayList<Integer> parentList = chooseServiceTypeAdapter.getSelectedParentIdList();
                if (serviceList == null || serviceList.size() == 0) {
                    ToastUtils.showBottomToast("至少选择一个服务");
                } else {
                    // The limit counts picks before the 2655 children are folded, so 11 picks are
                    // refused even if several of them would merge into one entry.
                    if(serviceList.size()>10){
                        ToastUtils.showBottomToast("单次添加不得超过10个服务");
                        return;
                    }
                    // Placeholder for the combined 2655 entry; its kwid stays 0 unless a child of
                    // 2655 is found, and the insert step below relies on that.
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childServiceBean=new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                    // Index of the first child of 2655, where the combined entry is inserted.
                    // Example: picks [X, P1, Y, P2], with P1 and P2 under 2655, give position 1,
                    // and after removal and insertion the list is [X, combined, Y].
                    int position=-1;
                    for (int i = 0; i < serviceList.size(); i++) {
                        if(serviceList.get(i).getParentId()==2655){
                            position=i;
                            break;
                        }
                    }
                    patternChildList.clear();
                    StringBuilder smallTitle=new StringBuilder();
                    // An explicit iterator allows removing matches while walking; removing inside
                    // a for-each would throw ConcurrentModificationException.
                    for(Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = serviceList.iterator();iterator.hasNext();){
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childService = iterator.next();
                        if(childService.getParentId()==2655){
                            childServiceBean.setKwid(2655);
                            childServiceBean.setTitle("图案花纸");
                            // Only a non-empty price list overwrites, so the last child of 2655
                            // that has prices supplies the combined entry's list.
                            if(childService.getServiceOfferList()!=null&&childService.getServiceOfferList().size()>0){
                                childServiceBean.setServiceOfferList(childService.getServiceOfferList());
                            }
                            // Child titles are joined with two spaces and later trimmed into the
                            // combined entry's small title.
                            smallTitle.append(childService.getTitle()).append("  ");
                            patternChildList.add(childService);
                            iterator.remove();
                        }
                    }
                    // If an earlier selected child of 2655 already has prices, the combined entry
                    // is flagged with setIsNoInput; the first such child ends the scan.
                    if(chooseList!=null&&chooseList.size()>0){
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : chooseList) {
                            if(item.getParentId()==2655){
                                if(item.isSelected()){
                                    if(item.getServiceOfferList()!=null&&item.getServiceOfferList().size()>0){
                                        childServiceBean.setIsNoInput(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A nonzero kwid is set only in the folding loop, so it means at least one
                    // child was folded and position is a valid index.
                    if(childServiceBean.getKwid()!=0){
                        if(serviceAllList!=null){
                            // The catalogue's own title for ID 2655 replaces the fixed title when
                            // it is present.
                            for (BasicInfo_Bean.RsBean.ServiceTypeBean itemOne : serviceAllList) {
                                if(itemOne.getID()==2655){
                                    childServiceBean.setTitle(itemOne.getTitle());
                                    break;
                                }
                            }
                        }
                        childServiceBean.setSmallTitle(smallTitle.toString().trim());
                        serviceList.add(position,childServiceBean);
                    }
                    // Each outgoing entry, including the combined one, ends up with at least one
                    // price entry whose kwid is the entry's own; an existing first price is reused
                    // rather than replaced.
                    for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : serviceList) {
                        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> servicePriceList = item.getServiceOfferList();
                        if (servicePriceList == null) {
                            servicePriceList = new ArrayList<>();
                        }
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean servicePriceBean;
                        if (servicePriceList.size() == 0) {
                             servicePriceBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean();
                            servicePriceList.add(servicePriceBean);
                        }else {
                            servicePriceBean=servicePriceList.get(0);
                        }
                        servicePriceBean.setKwid(item.getKwid());
                        item.setServiceOfferList(servicePriceList);
                    }
                    Intent intent = new Intent(context, AddServiceTwoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("choose_service_ist", serviceList);
                    bundle.putIntegerArrayList("choose_parent_list", parentList);
                    bundle.putParcelableArrayList("pattern_child_list", patternChildList);
                    intent.putExtra("bundle", bundle);
                    // Request code 1 is the one onActivityResult accepts.
                    startActivityForResult(intent, 1);
                    // Takes the batch returned last time back out of chooseList, since
                    // onActivityResult appends the new batch; removal depends on the beans'
                    // equals.
                    if(onceList!=null&&onceList.size()>0){
                        chooseList.removeAll(onceList);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 changes state; a cancelled second screen leaves
        // chooseList and the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    parentList = bundle.getIntegerArrayList("choose_parent_list");
                    onceList = bundle.getParcelableArrayList("choose_service_ist");//选中的服务
                    if(onceList!=null){
                        if(patternChildList!=null&&patternChildList.size()>0){   // 处理属于印花的单价 将属于印花的定价给他设置
                            for (Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = onceList.iterator(); iterator.hasNext();){
                                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean = iterator.next();
                                // The returned combined entry hands its prices to every folded
                                // child and is then removed, so onceList holds the real children;
                                // only the first such entry with a non-null price list is handled.
                                if(childBean.getKwid()==2655){
                                    if(childBean.getServiceOfferList()!=null){
                                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : patternChildList) {
                                            item.setServiceOfferList(childBean.getServiceOfferList());
                                        }
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                            // Folded children are appended after the other returned picks, even
                            // when no combined entry came back.
                            onceList.addAll(patternChildList);
                        }
                    }
                    if (chooseList == null) {
                        chooseList = new ArrayList<>();
                    }
                    if (onceList != null) {
                        // chooseList accumulates returned batches; with the earlier removeAll, it
                        // holds the earlier picks plus the newest batch.
                        chooseList.addAll(onceList);
                    }
                    // Rebuilds the tree so the adapter sees the updated chooseList, parentList and
                    // onceList.
                    setAdapterData();
                }
            }
        }
    }

    public void onEventMainThread(EventObject eventObject) {
        // Another screen can close this one by posting FINISH_LAST_ACTIVITY.
        if (eventObject.what == TagConfig.EventWhat.FINISH_LAST_ACTIVITY) {
            finish();
        }

    }

    @Override
    protected int getView() {
        return R.layout.activity_add_service_one;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; ButterKnife.unbind in onDestroy
        // clears them again.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering keeps EventBus from holding on to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
