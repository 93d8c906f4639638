/*
 * Binds a case-description item in a multi-type list. When the user is logged in, it shows the
 * item's sections in a nested vertical list through CaseDescChildAdapter. Otherwise it hides that
 * list and shows a login prompt whose button opens the SMS login screen. Login state is read from
 * UserInfoManager on each bind, so the view only switches after the item is bound again.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import me.drakeet.multitype.ItemViewBinder;

public class CaseDescItemViewBinder extends ItemViewBinder<CaseDescBean, CaseDescItemViewBinder.CaseHolder> {

    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_desc, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CaseHolder holder, @NonNull CaseDescBean item) {
        // An empty item clears the section list and returns early, so a recycled holder keeps
        // only its previous visibility.
        if (item == null || item.getRs() == null || item.getRs().size() == 0) {
            holder.mRv.setAdapter(null);
            return;
        }
        // A new layout manager and adapter are created on every bind, replacing whatever a
        // recycled holder had set.
        if(UserInfoManager.getInstance(holder.mLayoutUnLoginl.getContext()).isLogin()){
            holder.mLayoutUnLoginl.setVisibility(View.GONE);
            holder.mRv.setVisibility(View.VISIBLE);

            LinearLayoutManager mLinearLayoutManager= new LinearLayoutManager(holder.mRv.getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.mRv.setLayoutManager(mLinearLayoutManager);

            final CaseDescChildAdapter mAdapter = new CaseDescChildAdapter(item.getRs());

            holder.mRv.setAdapter(mAdapter);
        } else {
            holder.mLayoutUnLoginl.setVisibility(View.VISIBLE);
            holder.mRv.setVisibility(View.GONE);
            // The listener only opens the login screen; nothing here rebinds the item after login.
            holder.mTvBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                }
            });
        }
    }

    /**
     * Caches the nested list, the not-logged-in block and its login button, looked up once per
     * inflated item layout.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;
        LinearLayout mLayoutUnLoginl;
        TextView mTvBtnLogin;

        CaseHolder(@NonNull View itemView) {
            super(itemView);

            mRv = itemView.findViewById(R.id.rv);
            mLayoutUnLoginl = itemView.findViewById(R.id.layout_unlogin);
            mTvBtnLogin = itemView.findViewById(R.id.btn_login);
        }
    }
}
