/*
 * Lets the user pick a city from a locally stored area table, shown with a side index bar and
 * sticky group headers, and hands the chosen name back to the calling screen. onCreate first wires
 * the RecyclerView, the header decoration and the index bar to one shared list. It then loads the
 * rows on an IO thread and fills that list on the main thread. A tap on a row's city text sets
 * RESULT_OK with the name and closes the screen.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.ShopAreaQuery;
import com.norretor.echarge.entity.ShopAreaQueryIndex;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.ui.adapter.CityAdapter;
import com.norretor.echarge.utils.ToastUtils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表选择（该界面有悬停条目）
 */
public class CityListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rvCityList)
    RecyclerView rvCityList;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//byId
    /**
     * One list instance is shared by the adapter, the sticky-header decoration and the index bar.
     * Rows are added to it in place, so replacing it with a new list would leave those three
     * holding the old one.
     */
    private List<ShopAreaQueryIndex> mDatas = new ArrayList<>();
    private CityAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Holds the load subscription so onDestroy can drop it, and the main-thread callback then does
     * not touch views after the screen is gone.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        initTitleBar();

        LinearLayoutManager mManager = new LinearLayoutManager(this);
        rvCityList.setLayoutManager(mManager);
        mAdapter = new CityAdapter(mDatas);
        mAdapter.setOnItemChildClickListener(this);
        rvCityList.setAdapter(mAdapter);
        // With zero header views, list positions map directly onto entries of mDatas.
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(0);//if u have headers
        //如果add两个，那么按照先后顺序，依次渲染。
        rvCityList.addItemDecoration(mDecoration);
        //分隔线
        rvCityList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        // The index bar gets its hint view and layout manager before any data exists; its source
        // data is set only once the query result arrives.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<List<ShopAreaQuery>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ShopAreaQuery>> e) {
                // Runs on the IO scheduler, and the shown code emits the query result once.
                List<ShopAreaQuery> cityList = RoomManager.newInstance().queryAreaList();
                e.onNext(cityList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ShopAreaQuery>>() {
                    @Override
                    public void accept(List<ShopAreaQuery> cityList) {
                        // Each area row becomes an index entry that carries only the name and the
                        // number. For example, three rows from the query add three entries; an
                        // empty result leaves the list empty and shows no toast.
                        for (ShopAreaQuery shopAreaQuery : cityList) {
                            ShopAreaQueryIndex shopAreaQueryIndex = new ShopAreaQueryIndex();
                            shopAreaQueryIndex.setCity_name(shopAreaQuery.getCity_name());
                            shopAreaQueryIndex.setCity_number(shopAreaQuery.getCity_number());
                            mDatas.add(shopAreaQueryIndex);
                        }
                        mIndexBar.setmSourceDatas(mDatas)//设置数据
                                .setHeaderViewCount(0)//设置HeaderView数量
                                .invalidate();
                        // The decoration is pointed at the same list again after filling, and then
                        // the adapter is told to redraw everything.
                        mDecoration.setmDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    // A failed query leaves the list empty, with a message.
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort("获取城市列表失败");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tvCity:
                // Reads the name from the adapter's data, which is mDatas, at the tapped position.
                // The caller receives it under KEY_BUNDLE_CITY_NAME.
                String city = mAdapter.getData().get(position).getCity_name();
                Intent intent = new Intent();
                intent.putExtra("KEY_BUNDLE_CITY_NAME", city);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
