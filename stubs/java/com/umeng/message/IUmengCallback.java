/* Stand-in for the Umeng push SDK (com.umeng.message): result of PushAgent.enable. */
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
