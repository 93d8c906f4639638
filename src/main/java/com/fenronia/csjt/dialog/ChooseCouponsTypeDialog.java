/*
 * Shows a bottom-sheet list of the user's coupons, loaded page by page, and reports the coupon the
 * user picks. showDialog shows the sheet and requests page 1. Scrolling to the footer requests the
 * next page, and each response goes into mData, which the adapter shares. The adapter styles each
 * row from the coupon's type and the dialog's couponType. Its use button passes the coupon id and
 * title up through the dialog's listener, and the dialog then closes.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponsTypeDialog extends BottomBaseDialog<ChooseCouponsTypeDialog> {

    private RecyclerViewWithFooter mRecyclerView;
    private CouponListAdapter couponListAdapter;
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();
    /**
     * Page last requested, starting at 1; initData moves it.
     */
    private int mPage = 1;
    /**
     * Rows per request. A response shorter than this is taken as the last page.
     */
    private int pageSize = 8;
    /**
     * Passed to the adapter. A value of 2 shows type-1 coupons greyed out and without the use
     * button.
     */
    private int couponType = 0;
    private OnChooseCouponDialog onChooseCouponDialog;

    public ChooseCouponsTypeDialog(Context context, int couponType) {
        super(context);
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_choose_coupons_type, null);
        inflate.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mRecyclerView = inflate.findViewById(R.id.recycler);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        couponListAdapter = new CouponListAdapter(mData, couponType);
        mRecyclerView.setAdapter(couponListAdapter);
        // Load-more from the footer asks for the page after mPage and appends it.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData(false);
            }
        });

        couponListAdapter.setOnChooseCouponListener(new CouponListAdapter.OnChooseCouponListener() {
            @Override
            public void chooseCouponType(int couponId, String couponUnit) {
                // With no listener set, the tap does nothing and the sheet stays open.
                if (onChooseCouponDialog != null) {
                    onChooseCouponDialog.resultCouponData(couponId, couponUnit);
                    dismiss();
                }
            }
        });
    }


    public void showDialog() {
        show();
        // The list starts again from page 1 each time the sheet is opened this way.
        initData(true);
    }

    /**
     * A refresh resets to page 1. Load-more moves the page forward before the request, and a
     * failed request moves it back and re-arms the footer, so that page is asked for again.
     */
    private void initData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        String userId = UserInfoManager.getInstance(mContext).getUserId();
        UserRequest.GetCouponsList(mContext, userId, "", 0, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String msg) {
                if (!isRefresh) {
                    mPage--;
                    mRecyclerView.setLoading();
                }
            }

            @Override
            public void dataError(String errorMsg) {
                if (!isRefresh) {
                    mPage--;
                    mRecyclerView.setLoading();
                }
            }

            @Override
            public void dataSucceed(String jsonResult) {
                CouponsListBean couponsListBeans = new Gson().fromJson(jsonResult, CouponsListBean.class);
                // A body that parses to null, or has no rs part, is dropped without touching the
                // list or the footer.
                if (couponsListBeans == null || couponsListBeans.getRs() == null) {
                    return;
                }
                List<CouponsListBean.RsBean.CouponsList> couponList = couponsListBeans.getRs().getCouponsList();
                if (couponList == null) {
                    couponList = new ArrayList<>();
                }
                if (isRefresh) {
                    mData.clear();
                    // A response without a coupon list is treated as an empty page.
                    mData.addAll(couponList);
                    couponListAdapter.notifyDataSetChanged();
                    // An empty first page shows the empty state instead of the end marker.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty("暂无人脉卡", 0);
                    } else {
                        // Example: a first page of 5 rows (5 < 8) marks the end at once. A full
                        // page of 8 leaves the footer ready to load page 2.
                        if (couponList.size() < pageSize) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        }
                    }
                } else {
                    // Load-more appends rather than replaces, so rows from earlier pages stay
                    // above the new ones.
                    mData.addAll(couponList);
                    couponListAdapter.notifyDataSetChanged();
                    // Example: if page 2 returns 3 rows, the end is marked with 11 rows in all. A
                    // full 8 leaves loading on for page 3.
                    if (couponList.size() < pageSize && mPage > 1) {
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    } else if (couponList.size() < pageSize) {
                        mRecyclerView.setEnd("");
                    }
                }
            }
        });
    }

    public void setOnChooseCouponDialog(OnChooseCouponDialog onChooseCouponDialog) {
        this.onChooseCouponDialog = onChooseCouponDialog;
    }

    public interface OnChooseCouponDialog {
        /**
         * The second argument receives the coupon title from the adapter.
         */
        void resultCouponData(int couponId, String couponTitle);
    }


    /**
     * 标记去使用优惠卷Adapter
     */
    public static class CouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {

        private OnChooseCouponListener onChooseCouponListener;
        /**
         * couponType from the dialog; only the value 2 changes how type-1 coupons look.
         */
        private int mType;

        public interface OnChooseCouponListener {
            void chooseCouponType(int couponId, String couponTitle);
        }

        public CouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data, int couponType) {
            super(R.layout.item_my_coupon_list, data);
            this.mType = couponType;
        }

        @Override
        protected void convert(final CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {
            helper.setText(R.id.tv_price, item.getMoney() + "");
            helper.setText(R.id.tv_name, item.getCouponsTitle());
            // Start and end times are multiplied by 1000 before formatting, so they are taken as
            // seconds; a value of 60 becomes 60000 ms.
            String starDate = DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd");
            String endDate = DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd");
            helper.setText(R.id.tv_valid_date, starDate + "-" + endDate);
            // Type 2 is always styled as usable. Type 1 is usable unless mType is 2. Other type
            // values get no style call here.
            if (item.getCouponsType() == 2) {
                couponDirectorCanUse(helper);
            } else if (item.getCouponsType() == 1) {
                if (mType == 2) {
                    couponCommonNotUsed(helper);
                } else {
                    couponCommonCanUse(helper);
                }
            }
            // The listener is set on every bind, so a recycled row's button reports the coupon it
            // now shows. In greyed rows the button is hidden by unusableCouponStyle.
            helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChooseCouponListener != null) {
                        onChooseCouponListener.chooseCouponType(item.getUserCouponsID(), item.getCouponsTitle());
                    }
                }
            });
            // Captured as final so the click handler toggles the info text of this row.
            final TextView tv_info = helper.getView(R.id.tv_info);
            helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle reads the state from the view's own visibility, not from a stored
                    // flag. Collapsing uses the down and down1 backgrounds and expanding uses the
                    // down2 ones, chosen by the same type checks as convert.
                    if (tv_info.getVisibility() == View.VISIBLE) {
                        tv_info.setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }
                    } else {
                        tv_info.setVisibility(View.VISIBLE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }
                    }
                }
            });
        }

        /**
         * Sets the texts and both backgrounds for a usable type-1 coupon. canUseCouponStyle sets
         * no backgrounds, so they are set here.
         */
        private void couponCommonCanUse(final CustomerViewHold helper) {
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            String content = "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师";
            helper.setText(R.id.tv_info, content);
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
        }


        /**
         * Same steps as couponCommonCanUse, with the texts for both designer kinds and the high
         * backgrounds.
         */
        private void couponDirectorCanUse(final CustomerViewHold helper) {
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
            String content = "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师、总监设计师\n3.不适用范围：海外设计师";
            helper.setText(R.id.tv_info, content);
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
        }


        /**
         * Greyed type-1 coupon. unusableCouponStyle already sets both backgrounds, so only texts
         * and the used mark are handled here.
         */
        private void couponCommonNotUsed(final CustomerViewHold helper) {
            unusableCouponStyle(helper);

            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            helper.setVisiable(R.id.imv_used, false);

            String content = "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师";
            helper.setText(R.id.tv_info, content);
        }


        /**
         * Colours and button visibility shared by both usable styles. Backgrounds are left to the
         * caller because they differ by coupon type.
         */
        private void canUseCouponStyle(final CustomerViewHold helper) {
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#F96650"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#F96650"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_contract, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_use, Color.parseColor("#F96650"));
            helper.setVisiable(R.id.tv_use, true);
            helper.setVisiable(R.id.imv_used, false);
            helper.setTextColor(R.id.tv_info, Color.parseColor("#999999"));
        }


        /**
         * Greys every text, hides the use button so it cannot be tapped, and sets the not-used
         * backgrounds.
         */
        private void unusableCouponStyle(final CustomerViewHold helper) {
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
            helper.setVisiable(R.id.tv_use, false);
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
        }


        public void setOnChooseCouponListener(OnChooseCouponListener onChooseCouponListener) {
            this.onChooseCouponListener = onChooseCouponListener;
        }
    }


}
