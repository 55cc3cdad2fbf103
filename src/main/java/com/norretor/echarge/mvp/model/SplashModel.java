/*
 * Satisfies the splash contract's model with a test method that does nothing.
 */
package com.norretor.echarge.mvp.model;

import com.norretor.echarge.mvp.contract.SplashContract;

public class SplashModel implements SplashContract.Model {
    @Override
    public void test() {

    }
}
