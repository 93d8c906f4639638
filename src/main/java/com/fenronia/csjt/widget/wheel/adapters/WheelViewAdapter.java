package com.fenronia.csjt.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView的适配器
 */
public interface WheelViewAdapter {

  /**
   * 获取Item的数量
   *
   * @return Item的数量
   */
  int getItemsCount();

  /**
   * 获取某一索引对应的Item的View
   *
   * @param index       Item的索引
   * @param convertView 卷动后会被回收的View
   * @param parent      父容器
   * @return Item的View
   */
  View getItem(int index, View convertView, ViewGroup parent);

  /**
   * 获取空白Item的View
   *
   * @param convertView 卷动后会被回收的View
   * @param parent      父容器
   * @return 空白Item的View
   */
  View getEmptyItem(View convertView, ViewGroup parent);

  /**
   * 注册Observer
   *
   * @param observer observer
   */
  void registerDataSetObserver(DataSetObserver observer);

  /**
   * 移除注册的Observer
   *
   * @param observer observer
   */
  void unregisterDataSetObserver(DataSetObserver observer);
}
