/*
 * Pages a job list for a view: each getItems call resets or advances a shared page counter,
 * requests that page with a fixed page size, parses the JSON reply with Gson and tells the view to
 * replace, append, show empty or mark the last page. Error and flag-0 callbacks on a load-more
 * roll the counter back, so the next attempt asks for the same page again.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Context;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class JobRecruitPresenter implements JobRecruitContract.Presenter
{
	private JobRecruitContract.View mContractView;
	private Context mContext;
	/**
	 * One-based page number shared by all getItems calls; it is changed before the request is
	 * sent.
	 */
	private int mPage=1;
	private int pageSize=15;
	
	public JobRecruitPresenter(JobRecruitListFragment contracView)
	{
		mContractView=contracView;
		mContext=mContractView.getContext();
	}
	
	@Override
	public void subscribe() 
	{
	}

	@Override
	public void unsubscribe() 
	{
	}

	@Override
	public void getItems(final boolean isRefresh, String searchKey, String cityId, String areaid,
			int monthsalaryType, int educationType,
			int experienceType, int workProperType, String industryType)
	{
		// A refresh restarts at page 1; a load-more moves ahead first, e.g. 2 becomes 3.
		if(isRefresh)
			mPage=1;
		else
			mPage++;
		
		UserRequest.GetJobList(mContext, searchKey, cityId, areaid, monthsalaryType, educationType, experienceType, workProperType, industryType, "", mPage, pageSize, false, new HttpTaskListener()
		{
			@Override
			public void dataSucceed(String success)
			{
				Gson gson=new Gson();
				JobRecruitList_Bean bean=gson.fromJson(success, JobRecruitList_Bean.class);
				List list=bean.getRs();
				mContractView.hideSwipeLoading();
				if(list!=null && list.size()!=0)
				{
					if(isRefresh)
					{
						mContractView.setItems(list);
						mContractView.setLoading();
					}
					else
					{
						mContractView.setLoading();
						mContractView.addItems(list);
					}
					
					// A short page, e.g. 9 items against 15, ends paging; a full page of exactly
					// 15 keeps loading on, and the next empty reply ends it.
					boolean isLast = list.size()<pageSize?true:false;
					
					if(isLast)//最后一页
					{
						mContractView.setLoadMoreIsLastPage();
					}
				}
				else
				{
					if(isRefresh)
					{
						mContractView.setEmpty();
					}
					else
					{
						mContractView.setLoadMoreIsLastPage();
					}
				}
			}

			@Override
			public void dataError(String failString)
			{
				// The mPage>1 guard keeps the counter from dropping below 1.
				if(!isRefresh && mPage>1)
				{
					mPage--;
				}
				mContractView.getItemsFail("");
			}

			@Override
			public void dataSucceedFlag0(String success)
			{
				if(!isRefresh && mPage>1)
				{
					mPage--;
				}
				if(isRefresh)
				{
					mContractView.setEmpty();
				}
				else
				{
					mContractView.setLoadMoreIsLastPage();
				}
			}
		});
	}

	@Override
	public void toGetDetail(String jobId)
	{

	}

}
