/*
 * Entry screen that builds a SplashPresenter with the model and itself as the view, then asks it
 * to import city data. It opens MainActivity and finishes straight away, without waiting for that
 * import to end.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norretor.echarge.mvp.contract.SplashContract;
import com.norretor.echarge.mvp.model.SplashModel;
import com.norretor.echarge.mvp.presenter.SplashPresenter;

/**
 * Launcher: starts the first-launch city import, then opens the main screen and closes itself.
 */
public class SplashActivity extends AppCompatActivity implements SplashContract.View {

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SplashPresenter(new SplashModel(), this);
        presenter.initCityData();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions. Because finish() is called in onCreate, this
        // runs shortly after launch.
        presenter.unSubscribe();
    }
}
