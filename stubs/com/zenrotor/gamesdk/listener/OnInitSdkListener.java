/*
 * Stand-in for the game SDK: the answer to initSdk.
 */
package com.zenrotor.gamesdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
