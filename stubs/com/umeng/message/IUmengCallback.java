// Stand-in for the Umeng push SDK's IUmengCallback (plain stand-in; no push server is reached).
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
