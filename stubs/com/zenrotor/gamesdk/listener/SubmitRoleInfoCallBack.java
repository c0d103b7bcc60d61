/*
 * Stand-in for the game SDK: the answer to setRole.
 */
package com.zenrotor.gamesdk.listener;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String msg);
}
