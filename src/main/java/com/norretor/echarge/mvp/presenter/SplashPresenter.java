/*
 * Seeds the local city database on the splash screen. initCityData counts the stored cities on an
 * RxJava io thread, imports the bundled cityplist.xml asset through PListParser when the count is
 * zero, and logs the count on the main thread. The subscription is kept in a CompositeDisposable
 * that unSubscribe clears. Clearing disposes pending work but leaves the container usable for a
 * later initCityData.
 */
package com.norretor.echarge.mvp.presenter;

import android.util.Log;

import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.mvp.contract.SplashContract;
import com.norretor.echarge.mvp.model.SplashModel;
import com.norretor.echarge.utils.PListParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public class SplashPresenter implements SplashContract.Presenter {

    SplashModel splashModel;
    SplashContract.View view;
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SplashPresenter(SplashModel splashModel,SplashContract.View view){
        this.splashModel = splashModel;
        this.view = view;
    }

    @Override
    public void initCityData() {

        // subscribeOn moves both the count query and the map after it onto the io thread, so the
        // import never runs on the main thread. Only the consumers run there, after observeOn.
        compositeDisposable.add(Observable
                .fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return RoomManager.newInstance().queryCityCount();
            }
        })
        .subscribeOn(Schedulers.io())
        .map(new Function<Long, String>() {
            @Override
            public String apply(Long aLong) throws Exception {
                // fill the city table from the bundled plist only when it is empty
                if (aLong == 0){
                    readCityPlist();
                }
                // The value passed on is the count from before the import, so a first launch logs
                // 0 even after rows are inserted.
                return String.valueOf(aLong);
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Log.i("读取结果","accept: "+s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // the import failed; the next launch tries again if no row went in
                Log.e("读取结果", "accept: ", throwable);
            }
        }));
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null){
            compositeDisposable.clear();
        }
    }

    /**
     * Builds one flat list with a row per province and a row per city, then inserts it in one
     * call. An IOException while opening or reading the asset is only printed, so nothing is
     * inserted and initCityData still logs the count normally.
     */
    private void readCityPlist(){
        try (InputStream inputStream = ProjectApplication.getApplication().getResources().getAssets().open("cityplist.xml")) {
            PListParser pListParser = new PListParser(inputStream);
            // The root must map each province name to a dictionary. Any other shape throws
            // ClassCastException, which reaches the error consumer in initCityData.
            HashMap<String,HashMap<String,Object>> root = (HashMap) pListParser.root;
            Iterator iter = root.entrySet().iterator();
            ArrayList<CityBean> cityBeanArrayList = new ArrayList<>();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String provinceName = (String) entry.getKey();
                HashMap<String,Object> val = (HashMap<String,Object>) entry.getValue();

                Iterator val_iter = val.entrySet().iterator();
                while (val_iter.hasNext()){
                    Map.Entry valEntry = (Map.Entry) val_iter.next();
                    String key = (String) valEntry.getKey();

                    // Keys other than cities and provinceId are skipped. Province rows take
                    // provinceId as their id and the outer key as their name, and get no
                    // coordinates.
                    if (key.equals("cities")){
                        ArrayList<HashMap<String,Object>> cityArr = (ArrayList) valEntry.getValue();

                        for (int i = 0 ; i < cityArr.size() ; i++ ){
                            HashMap<String,Object> city = cityArr.get(i);

                            // A missing coordinate becomes 0.0f. A present one must be stored as a
                            // Float, because a Double or a String fails the cast.
                            CityBean cityBean = new CityBean.Builder()
                                    .cityName((String) city.get("cityName"))
                                    .cityId((String) city.get("cityId"))
                                    .latitude(city.get("latitude") == null ? 0.0f : (float) city.get("latitude"))
                                    .longitude(city.get("longitude") == null ? 0.0f : (float) city.get("longitude"))
                                    .build();

                            cityBeanArrayList.add(cityBean);
                        }

                    }else if (key.equals("provinceId")){
                        String proId = (String) valEntry.getValue();

                        CityBean cityBean = new CityBean.Builder()
                                .cityId(proId)
                                .cityName(provinceName)
                                .build();

                        cityBeanArrayList.add(cityBean);
                    }
                }
            }

            // Rows follow HashMap iteration order, so provinces and cities are not inserted in
            // file order.
            RoomManager.newInstance().insertCityList(cityBeanArrayList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
