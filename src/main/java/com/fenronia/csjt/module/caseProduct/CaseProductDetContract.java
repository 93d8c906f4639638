/*
 * Pairs the detail screen's paging Presenter with its View: the presenter fetches one page of work
 * ids and answers through exactly one of the View's callbacks.
 */
package com.fenronia.csjt.module.caseProduct;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;

import java.util.List;

public interface CaseProductDetContract {

    /**
     * @param left 头部插入数据是true 底部插入时是false
     */
    interface Presenter extends BasePresenter{

        /**
         * description 获取作品列表
         */
        void getDet(final boolean left, String type, String page, String pagesize, String cs, String si, String sysc, String jg, String zt, String yt, String lx, String jl, String sequence);

        /**
         * description 从个人主页进来的，获取设计师作品列表
         */
        void getListFromDesignerHome(final boolean left, String duserId, String type, int pageIndex, int pageSize);

        /**
         * description 获取我的收藏的图片列表
         */
        void getListFromCollection(final boolean left, int pageIndex, String colectmodle);
    }

    interface View extends BaseView {

        /**
         * Receives the ids to insert before the current list when the request was made with left
         * true; setAfterItems receives the ids to append.
         */
        void setBeaforItems(List<Integer> list);

        void setAfterItems(List<Integer> list);

        void setLoadMoreIsLastPage();

        /**
         * Called for an empty first page or for a flag-0 reply.
         */
        void setEmpty();

        /**
         * 获取数据失败
         */
        void getItemsFail(String msgs);

    }
}
